/*
 * Checks that CameraGLView passes its filter intensities on to its renderer and its zoom and torch
 * settings on to its capturer.
 */
package com.milelia.security.data.video.gl_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraGLViewTest {

    @Test
    public void filterIntensitiesReachTheRendererOnTheGlThread() throws Exception {
        CameraGLView view = new CameraGLView(RuntimeEnvironment.getApplication());

        view.setGreenFilterIntensity(0.6f);
        view.setWhiteFilterIntensity(0.3f);
        // The intensities are applied on the GL thread, so this polls up to 100 × 20 ms for the
        // white one, set last, before checking both.
        for (int i = 0; i < 100 && view.renderer.whiteIntensity == 0.0f; i++) Thread.sleep(20);

        assertEquals(0.6f, view.renderer.greenIntensity, 0.0f);
        assertEquals(0.3f, view.renderer.whiteIntensity, 0.0f);
    }

    @Test
    public void zoomAndTorchReachTheCamera() {
        CameraGLView view = new CameraGLView(RuntimeEnvironment.getApplication());

        view.setCameraZoom(100);
        view.setFlashlight(true);

        // Zoom 100 is expected to reach the capturer as 4.0 right away, with no wait, unlike the
        // filters.
        assertEquals(4.0f, view.capturer.zoom, 0.0f);
        assertTrue(view.capturer.torch);
    }
}
