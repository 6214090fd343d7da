/*
 * Static helpers that turn raw ScanResult data into values for display. They give a security label
 * from the capabilities string, a signal percentage from RSSI, and a Wi-Fi channel number from a
 * frequency in MHz. NetworkAdapter and NetworkInfoAdapter call these for each row they show.
 */
package org.quameza.wifi.news.good.app;

public class WifiSecurity {

	/**
	 * Searched from the end, so when several tokens appear the later entry wins: EAP over PSK, and
	 * PSK over WEP.
	 */
	private static final String[] SECURITY_TYPES = new String[] { "WEP", "PSK", "EAP" };

	/**
	 * Null capabilities, or a string with none of the three tokens, gives "Open". For example,
	 * "[WPA2-PSK-CCMP][ESS]" contains PSK and gives "WPA/WPA2 PSK".
	 */
	public static String detectSecurity(String cap) {
		String sec = "Open";

		if (cap != null) {
			for (int i = SECURITY_TYPES.length - 1; i >= 0; i--) {
				if (cap.contains(SECURITY_TYPES[i])) {
					sec = SECURITY_TYPES[i];
					break;
				}
			}
		}

		return securityLabel(sec);
	}

	/**
	 * Unrecognised input gives "Unknown". detectSecurity always passes one of the four known keys,
	 * so it never gets that result.
	 */
	public static String securityLabel(String sec) {
		String label;
		switch (sec) {
		case "WEP":
			label = "WEP";
			break;
		case "PSK":
			label = "WPA/WPA2 PSK";
			break;
		case "EAP":
			label = "Enterprise(802.1x)";
			break;
		case "Open":
			label = "Open";
			break;
		default:
			label = "Unknown";
			break;
		}
		return label;
	}

    // Maps an RSSI of -100..-40 dBm onto a 0..100 percentage
    public static int signalPercent(int rssi) {
        // -80 dBm gives (int)(1.6666666 × 20) = 33 before ViewUtils.clamp is applied with the
        // bounds 0 and 100.
        return ViewUtils.clamp((int) (1.6666666F * (rssi + 100)), 0, 100);
    }

    /**
     * Returns 0 for any frequency that is not listed, and callers treat 0 as no channel and leave
     * it out; for example, 2412 gives 1 and 5180 gives 36.
     */
    public static int channelFromFrequency(int freq) {
        switch (freq) {
            case 2412:
                return 1;
            case 2417:
                return 2;
            case 2422:
                return 3;
            case 2427:
                return 4;
            case 2432:
                return 5;
            case 2437:
                return 6;
            case 2442:
                return 7;
            case 2447:
                return 8;
            case 2452:
                return 9;
            case 2457:
                return 10;
            case 2462:
                return 11;
            case 2467:
                return 12;
            case 2472:
                return 13;
            case 2484:
                return 14;
            case 3665:
                return 133;
            case 3670:
                return 134;
            case 3680:
                return 136;
            case 3685:
                return 137;
            case 3690:
                return 138;
            case 5180:
                return 36;
            case 5200:
                return 40;
            case 5220:
                return 44;
            case 5240:
                return 48;
            case 5260:
                return 52;
            case 5280:
                return 56;
            case 5300:
                return 60;
            case 5320:
                return 64;
            case 5500:
                return 100;
            case 5520:
                return 104;
            case 5540:
                return 108;
            case 5560:
                return 112;
            case 5580:
                return 116;
            case 5600:
                return 120;
            case 5620:
                return 124;
            case 5640:
                return 128;
            case 5660:
            // Both 5660 and 3660 give channel 132, just as both 5680 and 3680 give 136.
            case 3660:
                return 132;
            case 5680:
                return 136;
            case 5700:
                return 140;
            case 5745:
                return 149;
            case 5765:
                return 153;
            case 5785:
                return 157;
            case 5805:
                return 161;
            case 5825:
                return 165;
        }
        return 0;
    }


}
