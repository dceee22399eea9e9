/*
 * Shows planar YUV frames from any thread with OpenGL ES 2.0. setYuvFrameData copies each frame
 * into one shared buffer and setMatrix stores a drawing rectangle, both under frameLock, and each
 * then asks for a redraw. On the GL thread, onDrawFrame reads the same state under that lock,
 * uploads the three planes as one-byte textures, and draws a full quad whose shader turns YUV into
 * RGB. Until onAttachedToWindow has made the renderer, frames are still stored and counted but
 * nothing is drawn, and onPause and onResume do nothing.
 */
package com.tutk.IOTC;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL view that shows planar YUV 4:2:0 frames (a w*h luma plane, then the V plane, then the U
 * plane, each w*h/4). The last frame is kept, so it can be read back and redrawn. The GL renderer
 * is only set up once the view is attached to a window on a real device, so the view can be
 * built where no GL context exists.
 */
public class HiGLMonitor extends GLSurfaceView {
	/**
	 * Tag for the shader compile errors that loadShader logs.
	 */
	private static final String TAG = "HiGLMonitor";

	/**
	 * Shared by the caller's thread and the GL thread: it guards the frame, its size, frameCount
	 * and the matrix rectangle, so a draw never sees half of an update.
	 */
	private final Object frameLock = new Object();
	/**
	 * Always holds exactly width*height*3/2 bytes of the last accepted frame, or null before the
	 * first one.
	 */
	private byte[] lastFrame;
	private int lastWidth;
	private int lastHeight;
	private long frameCount;

	/**
	 * Drawing rectangle from setMatrix; all four start at 0, so the whole view is used until it is
	 * called.
	 */
	private int matrixX;
	private int matrixY;
	private int matrixWidth;
	private int matrixHeight;

	/**
	 * Null until the view is attached on a device with GL; every method that would touch GL checks
	 * it first.
	 */
	private YuvRenderer renderer;

	public HiGLMonitor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		// The null check keeps a second attach from calling setRenderer again, which GLSurfaceView
		// forbids; the client version must be set before setRenderer.
		if (renderer == null && canUseGl()) {
			setEGLContextClientVersion(2);
			renderer = new YuvRenderer();
			setRenderer(renderer);
			// The view draws only on requestRender, which setYuvFrameData and setMatrix call, not
			// continuously.
			setRenderMode(RENDERMODE_WHEN_DIRTY);
		}
		super.onAttachedToWindow();
	}

	private static boolean canUseGl() {
		// Robolectric reports this fingerprint and has no EGL implementation.
		return !"robolectric".equals(Build.FINGERPRINT);
	}

	@Override
	public void onPause() {
		// GLSurfaceView pauses and resumes the GL thread that setRenderer creates, so the calls
		// are skipped while no renderer exists.
		if (renderer != null) {
			super.onPause();
		}
	}

	@Override
	public void onResume() {
		if (renderer != null) {
			super.onResume();
		}
	}

	/**
	 * Stores a copy of the frame and asks for a redraw. Returns 1 when the frame was taken, 0 when
	 * its size or buffer is invalid.
	 */
	public int setYuvFrameData(byte[] yuv, int width, int height) {
		// The buffer must hold a full frame: 640x480 needs 640*480*3/2 = 460800 bytes, and a
		// shorter one is refused before any state changes.
		if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height * 3 / 2) {
			return 0;
		}
		synchronized (frameLock) {
			int size = width * height * 3 / 2;
			// The buffer is reused while the frame size stays the same and replaced only when the
			// size changes.
			if (lastFrame == null || lastFrame.length != size) {
				lastFrame = new byte[size];
			}
			// Copying lets the caller reuse its own buffer at once; the renderer reads only this
			// copy.
			System.arraycopy(yuv, 0, lastFrame, 0, size);
			lastWidth = width;
			lastHeight = height;
			frameCount++;
		}
		// Redraw is requested outside the lock, so the GL thread can take frameLock for the draw.
		if (renderer != null) {
			requestRender();
		}
		return 1;
	}

	/**
	 * Sets the drawing rectangle in GL coordinates (origin at the bottom left). A width or height
	 * of 0 draws over the whole view.
	 */
	public void setMatrix(int x, int y, int width, int height) {
		// Held under the lock because onDrawFrame reads all four values together when it sets the
		// viewport.
		synchronized (frameLock) {
			matrixX = x;
			matrixY = y;
			matrixWidth = width;
			matrixHeight = height;
		}
		if (renderer != null) {
			requestRender();
		}
	}

	public int getLastFrameWidth() {
		synchronized (frameLock) {
			return lastWidth;
		}
	}

	public int getLastFrameHeight() {
		synchronized (frameLock) {
			return lastHeight;
		}
	}

	/** Number of frames received since the view was built. */
	public long getFrameCount() {
		synchronized (frameLock) {
			return frameCount;
		}
	}

	/**
	 * Inner, not static, so it can read the outer view's frame state and frameLock.
	 */
	private class YuvRenderer implements GLSurfaceView.Renderer {
		private static final String VERTEX_SHADER =
				"attribute vec4 aPosition;\n" +
				"attribute vec2 aTexCoord;\n" +
				"varying vec2 vTexCoord;\n" +
				"void main() {\n" +
				"  gl_Position = aPosition;\n" +
				"  vTexCoord = aTexCoord;\n" +
				"}\n";
		/**
		 * Each plane is sampled from its own texture's red channel; U and V are centred by
		 * subtracting 0.5 before the usual BT.601 full-range coefficients turn them into RGB.
		 */
		private static final String FRAGMENT_SHADER =
				"precision mediump float;\n" +
				"varying vec2 vTexCoord;\n" +
				"uniform sampler2D texY;\n" +
				"uniform sampler2D texU;\n" +
				"uniform sampler2D texV;\n" +
				"void main() {\n" +
				"  float y = texture2D(texY, vTexCoord).r;\n" +
				"  float u = texture2D(texU, vTexCoord).r - 0.5;\n" +
				"  float v = texture2D(texV, vTexCoord).r - 0.5;\n" +
				"  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
				"}\n";

		/**
		 * The four corners of the whole clip space in triangle-strip order; the texture
		 * coordinates are flipped vertically, so the frame's first row, at t=0, is drawn at the
		 * top.
		 */
		private final FloatBuffer vertices = floatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
		private final FloatBuffer texCoords = floatBuffer(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f});
		/**
		 * Texture units 0, 1 and 2 hold the Y, U and V planes, in the same order as the sampler
		 * names used in onDrawFrame.
		 */
		private final int[] textures = new int[3];
		private int program;
		private int viewWidth;
		private int viewHeight;

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// Runs again whenever the surface and its context are recreated, so the program and
			// textures are rebuilt with them.
			program = GLES20.glCreateProgram();
			GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
			GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
			GLES20.glLinkProgram(program);
			GLES20.glGenTextures(3, textures, 0);
			for (int texture : textures) {
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
				// Linear filtering with no mipmaps and edge clamping let textures whose sides are
				// not powers of two be sampled in ES 2.0.
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			}
			// Rows are w or w/2 bytes long, which need not be a multiple of 4: a width of 350
			// gives chroma rows of 175 bytes.
			GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			// The full view size is kept for draws where no matrix rectangle is set.
			viewWidth = width;
			viewHeight = height;
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// The clear runs first, so before the first frame the view is left black.
			GLES20.glClearColor(0f, 0f, 0f, 1f);
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			byte[] frame;
			int w;
			int h;
			// The lock stays held through the uploads because the texture data wraps lastFrame
			// directly; a new frame cannot overwrite it mid-upload.
			synchronized (frameLock) {
				frame = lastFrame;
				w = lastWidth;
				h = lastHeight;
				// The rectangle is used only when both its width and height are positive;
				// otherwise the full surface is drawn.
				if (matrixWidth > 0 && matrixHeight > 0) {
					GLES20.glViewport(matrixX, matrixY, matrixWidth, matrixHeight);
				} else {
					GLES20.glViewport(0, 0, viewWidth, viewHeight);
				}
				if (frame == null) {
					return;
				}
				int ySize = w * h;
				// For 640x480, ySize is 307200 and cSize 76800, so V starts at byte 307200 and U
				// at 384000.
				int cSize = ySize / 4;
				// Plane order is Y, V, U.
				upload(0, ByteBuffer.wrap(frame, 0, ySize).slice(), w, h);
				// The second plane is V and goes to unit 2 (texV); the third is U and goes to unit
				// 1 (texU).
				upload(2, ByteBuffer.wrap(frame, ySize, cSize).slice(), w / 2, h / 2);
				upload(1, ByteBuffer.wrap(frame, ySize + cSize, cSize).slice(), w / 2, h / 2);
			}
			GLES20.glUseProgram(program);
			// Index i ties sampler names[i] to texture unit i and to textures[i].
			String[] names = {"texY", "texU", "texV"};
			for (int i = 0; i < 3; i++) {
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
				GLES20.glUniform1i(GLES20.glGetUniformLocation(program, names[i]), i);
			}
			// Attribute and uniform locations are looked up again on every draw instead of being
			// cached.
			int position = GLES20.glGetAttribLocation(program, "aPosition");
			int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
			GLES20.glEnableVertexAttribArray(position);
			GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
			GLES20.glEnableVertexAttribArray(texCoord);
			GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
			// Four vertices as a strip make two triangles covering the viewport.
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
			GLES20.glDisableVertexAttribArray(position);
			GLES20.glDisableVertexAttribArray(texCoord);
		}

		/**
		 * GL_LUMINANCE stores one byte per texel, which the shader reads as .r; glTexImage2D
		 * reallocates the texture each time, so a change in frame size needs no other step.
		 */
		private void upload(int index, ByteBuffer data, int width, int height) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
					GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
		}

		/**
		 * A failed compile is only logged; the shader is still returned and attached, and the
		 * program is linked anyway.
		 */
		private int loadShader(int type, String source) {
			int shader = GLES20.glCreateShader(type);
			GLES20.glShaderSource(shader, source);
			GLES20.glCompileShader(shader);
			int[] status = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
			if (status[0] == 0) {
				L.e(TAG, "shader: %s", GLES20.glGetShaderInfoLog(shader));
			}
			return shader;
		}
	}

	/**
	 * Vertex data read by glVertexAttribPointer must be a direct buffer in native byte order;
	 * position(0) rewinds after put so GL reads from the first value.
	 */
	private static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
