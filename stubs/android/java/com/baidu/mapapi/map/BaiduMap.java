// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the map model behind
// TextureMapView. It keeps the markers, the map status and the info window it is given, places them
// on the view with a Web Mercator projection around the status target (256 dp world at zoom 0), and
// hands a tapped marker to the OnMarkerClickListener (performTap, called by the view on touch).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.toMarker(this);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            addOverlay(option);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * A tap at view coordinates (x, y): the info window's listener if the tap is on it, else the
     * topmost visible marker under the tap goes to the marker listener. Returns whether it was taken.
     */
    public boolean performTap(float x, float y) {
        if (infoWindow != null && infoWindow.listener != null) {
            RectF box = bounds(infoWindow.bitmap, infoWindow.position, infoWindow.yOffset);
            if (box != null && box.contains(x, y)) {
                infoWindow.listener.onInfoWindowClick();
                return true;
            }
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            RectF box = marker.visible ? bounds(marker.icon, marker.getPosition(), 0) : null;
            if (box != null && box.contains(x, y)) {
                return markerClickListener != null && markerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    void invalidate() {
        view.postInvalidate();
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xF0));
        for (Marker marker : markers) {
            if (marker.visible) {
                drawAt(canvas, marker.icon, marker.getPosition(), 0);
            }
        }
        if (infoWindow != null) {
            drawAt(canvas, infoWindow.bitmap, infoWindow.position, infoWindow.yOffset);
        }
    }

    private void drawAt(Canvas canvas, BitmapDescriptor descriptor, LatLng position, int yOffset) {
        RectF box = bounds(descriptor, position, yOffset);
        if (box != null) {
            canvas.drawBitmap(descriptor.getBitmap(view.getResources()), box.left, box.top, null);
        }
    }

    /** Where an image anchored by its bottom centre at position (moved yOffset down) lies on the view. */
    private RectF bounds(BitmapDescriptor descriptor, LatLng position, int yOffset) {
        Bitmap bitmap = descriptor == null ? null : descriptor.getBitmap(view.getResources());
        if (bitmap == null || status == null || status.target == null || position == null) {
            return null;
        }
        double world = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, status.zoom);
        float x = (float) ((mercatorX(position) - mercatorX(status.target)) * world) + view.getWidth() / 2f;
        float y = (float) ((mercatorY(position) - mercatorY(status.target)) * world) + view.getHeight() / 2f + yOffset;
        return new RectF(x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), x + bitmap.getWidth() / 2f, y);
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
