/*
 * Stand-in for the native VuDroid PDF renderer (libvudroid), whose sources this
 * project does not have. It is empty: it only lets VuDroidLibraryLoader.load()
 * load a library named vudroid here.
 */
