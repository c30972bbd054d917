// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not on the class path):
// a plain view that shows the stand-in camera's latest frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> post(() -> setBackground(new BitmapDrawable(getResources(), frame)));
    }
}
