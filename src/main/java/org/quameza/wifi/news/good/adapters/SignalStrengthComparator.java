/*
 * Orders ScanResult objects from strongest to weakest signal for NetworkAdapter. It reads levels
 * through the adapter's shared signalLevels cache rather than directly from each result.
 */
package org.quameza.wifi.news.good.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class SignalStrengthComparator implements Comparator {
    final NetworkAdapter adapter;

    SignalStrengthComparator(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLevels((ScanResult) lhs, (ScanResult) rhs);
    }

    public int compareLevels(ScanResult lhs, ScanResult rhs) {
        // Multiplying by -1 turns ascending order into descending, so -50 sorts before -70.
        return Integer.valueOf(levelOf(lhs)).compareTo(Integer.valueOf(levelOf(rhs))) * -1;
    }

    // The first level seen for a network is cached so the ordering stays stable across scans
    private int levelOf(ScanResult sr) {
        String ssidBssid = keyOf(sr);
        Integer lvl = (Integer) adapter.signalLevels.get(ssidBssid);
        if (lvl == null) {
            adapter.signalLevels.put(ssidBssid, sr.level);
            lvl = sr.level;
        }
        return lvl;
    }

    /**
     * Because the key combines SSID, BSSID and frequency, one access point seen on two bands gets
     * two separate cache entries.
     */
    private String keyOf(ScanResult sr) {
        return String.format("%s@%s-%d", sr.SSID, sr.BSSID, sr.frequency);
    }
}
