/*
 * Draws I420 video frames with OpenGL ES 2.0 as a GLSurfaceView renderer. A fragment shader
 * converts YUV to RGB and can blend the result toward green or white. onSurfaceCreated builds the
 * shader program, the three plane textures and the EGL handles. Each onDrawFrame calls drawFrame,
 * which under frameLock resizes the textures when the frame size changes, uploads the frame's
 * planes and draws a scaled quad. While the recorder is recording and eglSurface is set, the same
 * frame is drawn again into that surface and the encoder is notified.
 */
package app.camera;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import app.permission.PermissionCallback;

import com.opentok.android.BaseVideoRenderer;
import com.milelia.security.data.video.encoder.WebRtcMediaVideoEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.opengles.GL10;

public final class FrameRenderer implements GLSurfaceView.Renderer {
    public final String fragmentShaderSource;
    public final FloatBuffer vertexBuffer;
    public final String vertexShaderSource;
    public final ShortBuffer indexBuffer;
    public int program;
    public final short[] indices;
    /**
     * Blend weight toward a green-only colour, sent on every draw; 0 leaves the colour unchanged
     * and 1 keeps only the green channel.
     */
    public float greenIntensity;
    public int greenIntensityLocation;
    /**
     * Blend weight toward opaque white, applied after the green blend; 1 gives a white image
     * whatever the frame holds.
     */
    public float whiteIntensity;
    public int whiteIntensityLocation;
    public final FloatBuffer textureBuffer;
    /**
     * Guards frame while drawFrame sizes the textures from it and uploads its planes.
     */
    public final ReentrantLock frameLock;
    /**
     * The latest frame to show; while it is null, drawFrame draws whatever the textures already
     * hold.
     */
    public BaseVideoRenderer.Frame frame;
    /**
     * Rebuilt on every draw to scale the quad for aspect ratio and to mirror it.
     */
    public final float[] matrix;
    /**
     * Viewport size used when drawing into the recording surface.
     */
    public int recordWidth;
    /**
     * Size the plane textures were last allocated for, compared on every draw against the current
     * frame.
     */
    public int frameWidth;
    public int frameHeight;
    public int recordHeight;
    /**
     * Size of the on-screen surface, taken from onSurfaceChanged.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Texture names for the Y, U and V planes, always bound to units 0, 1 and 2 in that order.
     */
    public final int[] textureIds;
    public final VideoRecorder recorder;
    public Surface surface;
    /**
     * onSurfaceCreated reads the display, context and config. onDrawFrame makes eglSurface and
     * sharedContext current to draw into the recording surface.
     */
    public EGLConfig eglConfig;
    public EGLSurface eglSurface;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLContext sharedContext;

    public FrameRenderer(VideoRecorder recorder) {
        this.recorder = recorder;
        // The vertex shader passes texture coordinates through and applies uMVPMatrix, which
        // drawFrame uses to scale and mirror the quad.
        String vertexSource = "uniform mat4 uMVPMatrix;\nattribute vec4 aPosition;\nattribute vec2 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = aTextureCoord;\n}";
        // The fragment shader reads the three single-channel plane textures and moves U and V to
        // centre on zero. It converts them to RGB, then blends toward green-only and then toward
        // white by the two intensity uniforms.
        String fragmentSource = "precision mediump float;\nuniform sampler2D Ytex;\nuniform sampler2D Utex;\nuniform sampler2D Vtex;\nuniform float greenIntensity;\nuniform float whiteIntensity;\nvarying vec2 vTextureCoord;\n\nvoid main(void) {\n    float y = texture2D(Ytex, vTextureCoord).r;\n    float u = texture2D(Utex, vTextureCoord).r - 0.5;\n    float v = texture2D(Vtex, vTextureCoord).r - 0.5;\n\n    float r = y + 1.402 * v;\n    float g = y - 0.344136 * u - 0.714136 * v;\n    float b = y + 1.772 * u;\n\n    vec4 color = vec4(r, g, b, 1.0);\n    \n    // Apply green filter\n    vec4 greenFiltered = vec4(0.0, color.g, 0.0, color.a);\n    vec4 whiteFiltered = vec4(1.0, 1.0, 1.0, color.a);\n    \n    // Mix with green and white filters based on intensity\n    vec4 colorWithGreen = mix(color, greenFiltered, greenIntensity);\n    gl_FragColor = mix(colorWithGreen, whiteFiltered, whiteIntensity);\n}";
        this.matrix = new float[16];
        this.frameLock = new ReentrantLock();
        this.textureIds = new int[3];
        // Two triangles, 0-1-2 and 0-2-3, cover the quad formed by the four vertices.
        this.indices = new short[]{(short) 0, (short) 1, (short) 2, (short) 0, (short) 2, (short) 3};
        // GL reads the attribute and index data straight from these direct, native-order buffers.
        // Here 48 bytes hold four xyz vertices of 4-byte floats, and each buffer is rewound so GL
        // starts at its first element.
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(48);
        vertexBytes.order(ByteOrder.nativeOrder());
        FloatBuffer vertices = vertexBytes.asFloatBuffer();
        // Vertices run top-left, bottom-left, bottom-right, top-right, spanning the whole clip
        // space.
        vertices.put(new float[]{-1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 1.0f, 0.0f});
        vertices.position(0);
        this.vertexBuffer = vertices;
        ByteBuffer textureBytes = ByteBuffer.allocateDirect(32);
        textureBytes.order(ByteOrder.nativeOrder());
        FloatBuffer textureCoords = textureBytes.asFloatBuffer();
        // The top-left vertex maps to texture coordinate 0,0, so each plane's first row is drawn
        // at the top; 32 bytes hold these four uv pairs.
        textureCoords.put(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
        textureCoords.position(0);
        this.textureBuffer = textureCoords;
        // 12 bytes hold the six 2-byte indices.
        ByteBuffer indexBytes = ByteBuffer.allocateDirect(12);
        indexBytes.order(ByteOrder.nativeOrder());
        ShortBuffer indexValues = indexBytes.asShortBuffer();
        indexValues.put(this.indices);
        indexValues.position(0);
        this.indexBuffer = indexValues;
        this.vertexShaderSource = vertexSource;
        this.fragmentShaderSource = fragmentSource;
    }

    /**
     * Copies the frame's Y, U and V planes into their textures. Each texture must already have
     * storage of matching size, which drawFrame ensures before it calls this.
     */
    public final void uploadFrame(BaseVideoRenderer.Frame buffer) {
        ByteBuffer buf = buffer.getBuffer();
        buf.position(0);
        int w = buffer.getWidth();
        int h = buffer.getHeight();
        // Chroma planes are half size, rounded up; a 641 by 481 frame has 321 by 241 chroma
        // planes.
        int hw = (w + 1) / 2;
        int hh = (h + 1) / 2;
        // Split the I420 buffer into its Y, U and V planes
        buf.limit(w * h);
        // slice shares the bytes between position and limit, so each plane's view starts at offset
        // zero for the upload.
        ByteBuffer yBuf = buf.slice();
        // For 640 by 480, Y takes bytes 0 to 307199, U the next 76800 bytes from 307200, and V the
        // 76800 after that, ending at 460800.
        buf.position(w * h);
        buf.limit((w * h) + (hw * hh));
        ByteBuffer uBuf = buf.slice();
        buf.position((w * h) + (hw * hh));
        buf.limit((w * h) + ((hw * 2) * hh));
        ByteBuffer vBuf = buf.slice();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
        // Stride equals width for every plane here, so uploadPlane sends each plane in a single
        // call.
        uploadPlane(yBuf, w, h, w);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[1]);
        uploadPlane(uBuf, hw, hh, hw);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[2]);
        uploadPlane(vBuf, hw, hh, hw);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        drawFrame(this.viewWidth, this.viewHeight);
        if (this.eglSurface != null) {
            VideoRecorder recorder = this.recorder;
            if (recorder.recording) {
                // Render the frame again into the recording surface, then restore the current EGL state
                EGLDisplay currentDisplay = EGL14.eglGetCurrentDisplay();
                EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
                EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
                EGLContext context = EGL14.eglGetCurrentContext();
                EGL14.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.sharedContext);
                // The recording surface gets its own viewport size, and drawFrame also scales the
                // quad for this surface's aspect ratio.
                GLES20.glViewport(0, 0, this.recordWidth, this.recordHeight);
                drawFrame(this.recordWidth, this.recordHeight);
                // Swapping hands the finished frame to the recording surface, and the encoder is
                // then told a frame is ready.
                EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface);
                PermissionCallback encoderCallback = recorder.encoderCallback;
                if (encoderCallback != null) {
                    WebRtcMediaVideoEncoder.notifyFrameAvailable((WebRtcMediaVideoEncoder) encoderCallback.target);
                }
                // The view's saved EGL state is restored so GLSurfaceView goes on with its own
                // surface and context.
                EGL14.eglMakeCurrent(currentDisplay, drawSurface, readSurface, context);
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShader, this.vertexShaderSource);
        GLES20.glCompileShader(vertexShader);
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShader, this.fragmentShaderSource);
        GLES20.glCompileShader(fragmentShader);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        this.program = program;
        // The two intensity uniform locations are cached here; the other locations are looked up
        // on each draw.
        this.greenIntensityLocation = GLES20.glGetUniformLocation(program, "greenIntensity");
        this.whiteIntensityLocation = GLES20.glGetUniformLocation(this.program, "whiteIntensity");
        GLES20.glGenTextures(3, this.textureIds, 0);
        // The new textures have no storage yet, so the next frame sets it up whatever its size.
        this.frameWidth = 0;
        this.frameHeight = 0;
        // Plane rows are tightly packed (GL_UNPACK_ALIGNMENT 1), whatever their width.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        this.eglDisplay = EGL14.eglGetCurrentDisplay();
        this.eglContext = EGL14.eglGetCurrentContext();
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for one config that supports ES 2 window surfaces with 8 bits per RGBA channel; if
        // the call fails, configs becomes null and so does eglConfig.
        if (!EGL14.eglChooseConfig(this.eglDisplay, new int[]{EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_NONE}, 0, configs, 0, 1, new int[1], 0)) {
            configs = null;
        }
        this.eglConfig = configs != null ? configs[0] : null;
        EGLDisplay display = this.eglDisplay;
        // Returns only when display, context and config are all present; otherwise surface
        // creation fails with an exception.
        if (display != null && !display.equals(EGL14.EGL_NO_DISPLAY)) {
            EGLContext context = this.eglContext;
            if (context != null && !context.equals(EGL14.EGL_NO_CONTEXT) && this.eglConfig != null) {
                return;
            }
        }
        throw new RuntimeException("Unable to get EGL display, context, or config");
    }

    /**
     * Binds the texture to the given unit and allocates single-channel storage with no data. ES
     * 2.0 needs clamp-to-edge and no mipmaps for non-power-of-two sizes such as 640 by 480, hence
     * the parameters used.
     */
    public static void setupTexture(int texSlot, int texture2d, int width, int height) {
        GLES20.glActiveTexture(texSlot);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2d);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);
    }

    /**
     * Copies a plane into the currently bound texture with glTexSubImage2D, so the texture must
     * already hold at least width by height of storage.
     */
    public static void uploadPlane(ByteBuffer buffer, int width, int height, int stride) {
        if (stride == width) {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            // Rows are padded, so upload them one at a time
            for (int row = 0; row < height; row++) {
                // Row r starts at r times stride; with stride 704 and width 640, row 2 begins at
                // byte 1408 and 640 bytes are sent.
                buffer.position(row * stride);
                GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, row, width, 1, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            }
        }
    }

    /**
     * Draws the current frame into whatever surface is current at the given size; it serves both
     * the view and the recording surface.
     */
    public final void drawFrame(int viewWidth, int viewHeight) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(this.program);
        // Intensities are sent on every draw, so a change shows on the next frame.
        GLES20.glUniform1f(this.greenIntensityLocation, this.greenIntensity);
        GLES20.glUniform1f(this.whiteIntensityLocation, this.whiteIntensity);
        this.frameLock.lock();
        try {
            BaseVideoRenderer.Frame it = this.frame;
            if (it != null) {
                // All three textures are reallocated only when the frame size differs from the
                // size they were last set up for.
                if (!(this.frameWidth == it.getWidth() && this.frameHeight == it.getHeight())) {
                    int w = it.getWidth();
                    int h = it.getHeight();
                    int hw = (w + 1) / 2;
                    int hh = (h + 1) / 2;
                    setupTexture(GLES20.GL_TEXTURE0, this.textureIds[0], w, h);
                    setupTexture(GLES20.GL_TEXTURE1, this.textureIds[1], hw, hh);
                    setupTexture(GLES20.GL_TEXTURE2, this.textureIds[2], hw, hh);
                    this.frameWidth = w;
                    this.frameHeight = h;
                }
                uploadFrame(it);
            }
        } finally {
            this.frameLock.unlock();
        }
        // Attributes read straight from the client-side buffers; strides 12 and 8 are three and
        // two 4-byte floats.
        int positionHandle = GLES20.glGetAttribLocation(this.program, "aPosition");
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        int textureCoordHandle = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // The frame fills the view and any overflow is cropped. A 1080 by 1920 view (0.5625)
        // showing a 640 by 480 frame (1.333) gets scaleX about 2.37. A 1920 by 1080 view (1.778)
        // gets scaleY about 1.333 for the same frame.
        float surfaceAspectRatio = ((float) viewWidth) / ((float) viewHeight);
        float frameAspectRatio = ((float) this.frameWidth) / ((float) this.frameHeight);
        if (frameAspectRatio < surfaceAspectRatio) {
            scaleY = surfaceAspectRatio / frameAspectRatio;
        } else {
            scaleX = frameAspectRatio / surfaceAspectRatio;
        }
        Matrix.setIdentityM(this.matrix, 0);
        BaseVideoRenderer.Frame currentFrame = this.frame;
        // A negative X scale mirrors the image horizontally when the frame reports it is mirrored.
        Matrix.scaleM(this.matrix, 0, scaleX * (currentFrame != null && currentFrame.isMirroredX() ? -1.0f : 1.0f), scaleY, 1.0f);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(this.program, "uMVPMatrix"), 1, false, this.matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
        // The samplers Ytex, Utex and Vtex read units 0, 1 and 2, where the planes were uploaded.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "Ytex"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[1]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "Utex"), 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[2]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, "Vtex"), 2);
        // Draws the quad as two triangles from the six indices.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indices.length, GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);
    }
}
