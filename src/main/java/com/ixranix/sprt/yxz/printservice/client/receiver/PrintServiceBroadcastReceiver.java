/*
 * Receives the print service's per-job broadcasts for three channels (USB, NET and BT, as the logs
 * call them) and answers each with a matching acknowledgement broadcast. Each incoming action
 * selects one branch. The branch logs to XLog and to storage through IOUtils.writeStrToSD, calls a
 * hook on the shared PrinterInstance singleton, and only then sends the reply, so the
 * acknowledgement always follows the hook's return. Start actions run doBeforePrint, end actions
 * run doAfterPrint, and parser-data actions pass the "parserdata" byte extra to
 * doOnReceiveParserdata with a channel code of 0, 1 or 2. An action that matches none of the nine
 * service constants falls through every branch and gets no reply.
 */
package com.ixranix.sprt.yxz.printservice.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.IOUtils;
import com.printer.sdk.utils.Utils;
import com.printer.sdk.utils.XLog;

/***
 * @Description 打印客户端监听接收打印服务端的特定广播
 */
public class PrintServiceBroadcastReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every XLog call in this receiver, so all its entries can be filtered together.
     */
    private static final String TAG = "yxz";

    // 接收在收到数据点击打印后从服务端传来的特定广播
    private static final String SPRT_SERVICE_USBEP1_START_PRINT = "com.sprt.yxz.printservice.service.PrinterService.usbep1_start_print";
    /**
     * Service actions come as a start, end and parser-data triple per channel. onReceive compares
     * them with equals, so each must match the string the service sends character for character.
     */
    private static final String SPRT_SERVICE_USBEP1_END_PRINT = "com.sprt.yxz.printservice.service.PrinterService.usbep1_end_print";
    private static final String SPRT_SERVICE_USBEP1_PARSER_DATA = "com.sprt.yxz.printservice.service.PrinterService.usbep1_parser_data";
    private static final String SPRT_SERVICE_NET_START_PRINT = "com.sprt.yxz.printservice.service.PrinterService.net_start_print";
    private static final String SPRT_SERVICE_NET_END_PRINT = "com.sprt.yxz.printservice.service.PrinterService.net_end_print";
    private static final String SPRT_SERVICE_NET_PARSER_DATA = "com.sprt.yxz.printservice.service.PrinterService.net_parser_data";
    private static final String SPRT_SERVICE_BT_START_PRINT = "com.sprt.yxz.printservice.service.PrinterService.bt_start_print";
    private static final String SPRT_SERVICE_BT_END_PRINT = "com.sprt.yxz.printservice.service.PrinterService.bt_end_print";
    private static final String SPRT_SERVICE_BT_PARSER_DATA = "com.sprt.yxz.printservice.service.PrinterService.bt_parser_data";

    // 发送给打印服务端接收的特定广播
    private static final String SPRT_CLIENT_AppTicketStartDealFinish_USBEP1 = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_start_print";
    /**
     * Reply actions mirror the service actions one to one, with this receiver's class path in
     * place of the service's. Each is sent only from the branch handling its matching incoming
     * action.
     */
    private static final String SPRT_CLIENT_AppTicketEndDealFinish_USBEP1 = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_end_print";
    private static final String SPRT_CLIENT_AppParserDataResponse_USBEP1 = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.usbep1_parser_data";
    private static final String SPRT_CLIENT_AppTicketStartDealFinish_NET = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_start_print";
    private static final String SPRT_CLIENT_AppTicketEndDealFinish_NET = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_end_print";
    private static final String SPRT_CLIENT_AppParserDataResponse_NET = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.net_parser_data";
    private static final String SPRT_CLIENT_AppTicketStartDealFinish_BT = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_start_print";
    private static final String SPRT_CLIENT_AppTicketEndDealFinish_BT = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_end_print";
    private static final String SPRT_CLIENT_AppParserDataResponse_BT = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.bt_parser_data";

//发送服务端的特定广播消息后，客户端监听特定的广播方法

    @Override
    public void onReceive(Context context, Intent intent) {

        //收到打印服务端传来一单数据开始发送的广播
        if (intent.getAction().equals(SPRT_SERVICE_USBEP1_START_PRINT)) {
            // USB start: receipt is logged before the hook runs, so the storage log shows the
            // broadcast arrived even if doBeforePrint never returns.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(USB口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据开始发送过来的广播(USB口)");

            //添加一些针对每一单数据发送前的相关操作
            PrinterInstance.getPrinterInstance().doBeforePrint();

            // The reply carries no extras; the action string alone tells the receiving side which
            // channel and which step has finished.
            Intent TicketStartDealFinish = new Intent();
            TicketStartDealFinish.setAction(SPRT_CLIENT_AppTicketStartDealFinish_USBEP1);
            context.sendBroadcast(TicketStartDealFinish);//发送广播给服务端

            // Logged after sendBroadcast, which only queues the broadcast, so this entry marks
            // that the reply was sent, not that it was handled.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 打印前操作处理完毕，发送广播给Service端(USB口)");
            IOUtils.writeStrToSD(context, "客户端 打印前操作处理完毕，发送广播给Service端(USB口)");
        } else if (intent.getAction().equals(SPRT_SERVICE_USBEP1_END_PRINT)) {//收到打印服务端传来一单数据处理结束的广播
            // USB end: same shape as the start branch, but it runs doAfterPrint and answers with
            // the USB end acknowledgement.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(USB口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据处理结束发送过来的广播(USB口)");
            //添加一些针对每一单数据处理完毕后的相关操作
            PrinterInstance.getPrinterInstance().doAfterPrint();

            Intent TicketEndDealFinish = new Intent();
            TicketEndDealFinish.setAction(SPRT_CLIENT_AppTicketEndDealFinish_USBEP1);
            context.sendBroadcast(TicketEndDealFinish);//发送广播给服务端

            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单打印后操作处理完毕，发送广播给Service端(USB口)");
            IOUtils.writeStrToSD(context, "客户端 一单打印后操作处理完毕，发送广播给Service端(USB口)");
        } else if (intent.getAction().equals(SPRT_SERVICE_USBEP1_PARSER_DATA)) {//收到打印服务端传来的包含数据的广播
            // USB parser data: the payload arrives as a byte-array extra under the key
            // "parserdata", the same key the NET and BT branches read.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(USB口)");
            IOUtils.writeStrToSD(context, "客户端 接收到服务端传来的包含采集数据的广播(USB口)");

            byte[] data = intent.getByteArrayExtra("parserdata");

            // 在这里添加针对这次打印的数据进行解析或者其他的处理操作
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(0, data);

            // Here the length and hex dump are written after the hook has run, while the NET and
            // BT branches write them before. Any change the hook makes to the array's contents
            // therefore shows in this dump for USB only.
            IOUtils.writeStrToSD(context, "客户端 (USB口)采集到的数据长度：data.length:" + data.length + ",data:" + Utils.bytesToHexString(data, data.length));

            // Sent only after doOnReceiveParserdata returns, so whatever the hook does
            // synchronously with this payload is finished before the acknowledgement goes out.
            Intent TicketParserData = new Intent();
            TicketParserData.setAction(SPRT_CLIENT_AppParserDataResponse_USBEP1);
            context.sendBroadcast(TicketParserData);//发送广播给服务端

        } else if (intent.getAction().equals(SPRT_SERVICE_NET_START_PRINT)) {//收到打印服务端传来一单数据开始发送的广播
            // NET start: same steps as the USB start branch; only the reply action and the log
            // text differ.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(NET口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据开始发送过来的广播(NET口)");

            //添加一些针对每一单数据发送前的相关操作
            PrinterInstance.getPrinterInstance().doBeforePrint();

            Intent TicketStartDealFinish = new Intent();
            TicketStartDealFinish.setAction(SPRT_CLIENT_AppTicketStartDealFinish_NET);
            context.sendBroadcast(TicketStartDealFinish);//发送广播给服务端

            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 打印前操作处理完毕，发送广播给Service端(NET口)");
            IOUtils.writeStrToSD(context, "客户端 打印前操作处理完毕，发送广播给Service端(NET口)");

        } else if (intent.getAction().equals(SPRT_SERVICE_NET_END_PRINT)) {//收到打印服务端传来一单数据处理结束的广播
            // NET end: runs doAfterPrint, then sends the NET end acknowledgement and logs that it
            // was sent.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(NET口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据处理结束发送过来的广播(NET口)");
            //添加一些针对每一单数据处理完毕后的相关操作
            PrinterInstance.getPrinterInstance().doAfterPrint();

            Intent TicketEndDealFinish = new Intent();
            TicketEndDealFinish.setAction(SPRT_CLIENT_AppTicketEndDealFinish_NET);
            context.sendBroadcast(TicketEndDealFinish);//发送广播给服务端

            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单打印后操作处理完毕，发送广播给Service端(NET口)");
            IOUtils.writeStrToSD(context, "客户端 一单打印后操作处理完毕，发送广播给Service端(NET口)");
        } else if (intent.getAction().equals(SPRT_SERVICE_NET_PARSER_DATA)) {//收到打印服务端传来的包含数据的广播
            // NET parser data: the hook receives channel code 1, against 0 for USB and 2 for BT,
            // so a single handler can tell which channel the bytes came from.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(NET口)");
            IOUtils.writeStrToSD(context, "客户端 接收到服务端传来的包含采集数据的广播(NET口)");
            byte[] data = intent.getByteArrayExtra("parserdata");

            // The length and hex dump of the whole payload are recorded before the hook sees the
            // array.
            IOUtils.writeStrToSD(context, "客户端 (NET口)采集到的数据长度：data.length:" + data.length + ",data:" + Utils.bytesToHexString(data, data.length));

            //添加一些针对这次打印数据的处理操作
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(1, data);

            // The parser-data reply, like the others, has no extras, so no result of the hook's
            // processing is sent back with it.
            Intent TicketParserData = new Intent();
            TicketParserData.setAction(SPRT_CLIENT_AppParserDataResponse_NET);
            context.sendBroadcast(TicketParserData);//发送广播给服务端

        } else if (intent.getAction().equals(SPRT_SERVICE_BT_START_PRINT)) {//收到打印服务端传来一单数据开始发送的广播
            // BT start: same steps as the other start branches, replying with the BT start
            // acknowledgement after doBeforePrint returns.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播(BT口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据开始发送过来的广播(BT口)");

            //添加一些针对每一单数据发送前的相关操作
            PrinterInstance.getPrinterInstance().doBeforePrint();

            Intent TicketStartDealFinish = new Intent();
            TicketStartDealFinish.setAction(SPRT_CLIENT_AppTicketStartDealFinish_BT);
            context.sendBroadcast(TicketStartDealFinish);//发送广播给服务端

            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 打印前操作处理完毕，发送广播给Service端(BT口)");
            IOUtils.writeStrToSD(context, "客户端 打印前操作处理完毕，发送广播给Service端(BT口)");

        } else if (intent.getAction().equals(SPRT_SERVICE_BT_END_PRINT)) {//收到打印服务端传来一单数据处理结束的广播
            // BT end: same steps as the other end branches, replying with the BT end
            // acknowledgement after doAfterPrint returns.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播(BT口)");
            IOUtils.writeStrToSD(context, "客户端 接收到一单数据处理结束发送过来的广播(BT口)");

            //添加一些针对每一单数据处理完毕后的相关操作
            PrinterInstance.getPrinterInstance().doAfterPrint();

            Intent TicketEndDealFinish = new Intent();
            TicketEndDealFinish.setAction(SPRT_CLIENT_AppTicketEndDealFinish_BT);
            context.sendBroadcast(TicketEndDealFinish);//发送广播给服务端

            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单打印后操作处理完毕，发送广播给Service端(BT口)");
            IOUtils.writeStrToSD(context, "客户端 一单打印后操作处理完毕，发送广播给Service端(BT口)");
        } else if (intent.getAction().equals(SPRT_SERVICE_BT_PARSER_DATA)) {//收到打印服务端传来的包含数据的广播
            // BT parser data: logs receipt, dumps the payload, passes it to the hook with channel
            // code 2, then replies.
            XLog.i(TAG, "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播(BT口)");

            IOUtils.writeStrToSD(context, "客户端 接收到服务端传来的包含采集数据的广播(BT口)");

            byte[] data = intent.getByteArrayExtra("parserdata");

            IOUtils.writeStrToSD(context, "客户端 (BT口)采集到的数据长度：data.length:" + data.length + ",data:" + Utils.bytesToHexString(data, data.length));

            //添加一些针对这次打印数据的处理操作
            PrinterInstance.getPrinterInstance().doOnReceiveParserdata(2, data);


            // Sent last, after the hook, like every acknowledgement in this receiver.
            Intent TicketParserData = new Intent();
            TicketParserData.setAction(SPRT_CLIENT_AppParserDataResponse_BT);
            context.sendBroadcast(TicketParserData);//发送广播给服务端

        }
    }

}
