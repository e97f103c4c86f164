package com.sg.sytatro;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part of libGDX's graphics: Robolectric has no EGL, so a phone with GLES 2 answers the GL check,
 * and, as the GL surface never comes up to list them, the device reports no GL extensions.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected boolean supportsExtension(String extension) {
		return false;
	}
}
