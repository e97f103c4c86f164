package com.sg.sytatro;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's part of libGDX's GL check: Robolectric has no EGL, a phone with GLES 2 answers true. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
