package org.quameza.wifi.news.good.app;

class ScanRequestRunnable implements Runnable {
    private final WifiScanner scanner;

    ScanRequestRunnable(WifiScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // Like the booster's poll, this reposts itself only while the scanner is started.
        if (scanner.scanning) {
            scanner.wifiManager.startScan();
            scanner.handler.postDelayed(this, scanner.interval);
        }
    }
}
