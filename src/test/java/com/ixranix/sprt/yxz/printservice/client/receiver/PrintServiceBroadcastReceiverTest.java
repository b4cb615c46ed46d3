/*
 * Robolectric test that sends the print service's start, data and end broadcasts for each of three
 * ports and checks the client's whole reaction. Every incoming broadcast must be followed by a
 * client broadcast with the same port and kind suffix. The printer hook must log each data block's
 * port and length, and the SD log file must record each block in hex.
 */
package com.ixranix.sprt.yxz.printservice.client.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceBroadcastReceiverTest {
    private static final String SERVICE = "com.sprt.yxz.printservice.service.PrinterService.";
    private static final String CLIENT = "com.sprt.yxz.printservice.client.receiver.PrintServiceBroadcastReceiver.";

    @Test
    public void eachPortsTicketIsAnsweredLoggedAndHandedToThePrinter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] ports = {"usbep1", "net", "bt"};
        List<String> expected = new ArrayList<>();
        // The port index matches doOnReceiveParserdata's port numbers: 0 for usbep1, 1 for net and
        // 2 for bt.
        for (int port = 0; port < ports.length; port++) {
            for (String kind : new String[]{"start_print", "parser_data", "end_print"}) {
                Intent intent = new Intent(SERVICE + ports[port] + "_" + kind);
                // The third byte differs per port so that each port's hex line is distinct; port
                // 2, for example, gives a2.
                intent.putExtra("parserdata", new byte[]{0x1b, 0x40, (byte) (0xa0 + port)});
                app.sendBroadcast(intent);
                // Running the main looper here delivers this broadcast before the next one is
                // sent, so the client's answer lands right after it in the recorded order.
                shadowOf(Looper.getMainLooper()).idle();
                expected.add(intent.getAction());
                expected.add(CLIENT + ports[port] + "_" + kind);
            }
        }

        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        // The recorded intents hold both sent and answered broadcasts, so the list must interleave
        // exactly nine pairs.
        assertEquals(expected, sent);

        List<String> printer = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PrinterInstance")) {
            printer.add(item.msg);
        }
        String sd = new String(Files.readAllBytes(
                new File(app.getExternalFilesDir(null), "printservice_client.txt").toPath()), StandardCharsets.UTF_8);
        for (int port = 0; port < ports.length; port++) {
            // Three bytes give length:3 for every port.
            assertTrue(printer.contains("doOnReceiveParserdata port:" + port + ",length:3"));
            // For port 1, the bytes 1b, 40 and a1 must appear as data:1b40a1 followed by the
            // newline that IOUtils appends.
            assertTrue(sd.contains("data.length:3,data:1b40a" + port + "\n"));
        }
    }
}
