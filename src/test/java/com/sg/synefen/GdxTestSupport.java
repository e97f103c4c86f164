package com.sg.synefen;

import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.sg.synefen.core.util.GStage;

/** Shared test setup: a headless libGDX app with a mocked GL20 (shaders compile), and a fresh GStage. */
public class GdxTestSupport {
	private static boolean started;

	public static void init() {
		if (!started) {
			new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
			Gdx.gl = Gdx.gl20 = mockGL();
			started = true;
		}
		GStage.init();
	}

	/** a mocked GL20 on which shaders compile and programs link */
	public static GL20 mockGL() {
		GL20 gl = mock(GL20.class);
		doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; }).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(i -> { ((IntBuffer) i.getArgument(2)).put(0, (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0); return null; })
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		return gl;
	}
}
