// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry). It is a
// device: the position it reports is read from ONE setting, the Java system properties
// `laotie.location.lat` and `laotie.location.lng` (degrees, in the bd09ll coordinates the app asks
// for). start() and requestLocation() report that position to every registered BDLocationListener,
// posted to the main looper as the device's callback would be. Without the setting (or with a value
// that is not a number) the device has no fix and reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LAT_PROPERTY = "laotie.location.lat";
    public static final String LNG_PROPERTY = "laotie.location.lng";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts the client; the first fix follows. A second start while running does nothing. */
    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    /** Asks a started client for a new fix. */
    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        mainHandler.post(() -> {
            BDLocation location = readSetting();
            if (location == null) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private static BDLocation readSetting() {
        String lat = System.getProperty(LAT_PROPERTY);
        String lng = System.getProperty(LNG_PROPERTY);
        if (lat == null || lng == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
