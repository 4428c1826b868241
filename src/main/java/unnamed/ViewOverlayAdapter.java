/*
 * Adapts a ViewGroup's overlay to the ViewAttachListener interface, passing drawables and views
 * straight to the ViewGroupOverlay add and remove calls. The overlay is fetched once at
 * construction, so every call targets that ViewGroup's overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

final class ViewOverlayAdapter implements ViewAttachListener {
	private final ViewGroupOverlay overlay;

	ViewOverlayAdapter(final ViewGroup view) {
		this.overlay = view.getOverlay();
	}

	@Override
	public final void addDrawable(final Drawable drawable) {
		this.overlay.add(drawable);
	}

	@Override
	public final void removeDrawable(final Drawable drawable) {
		this.overlay.remove(drawable);
	}

	@Override
	public final void addView(final View view) {
		this.overlay.add(view);
	}

	@Override
	public final void removeView(final View view) {
		this.overlay.remove(view);
	}
}
