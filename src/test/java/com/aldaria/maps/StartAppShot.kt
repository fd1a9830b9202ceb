package com.aldaria.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app started from the manifest's launcher intent, with the
 * stand-in servers running, and a screenshot of the screen it reaches saved to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartAppShot : AppTest() {
    @Test
    fun start() {
        // use() closes the scenario even when a step throws.
        launch().use { app ->
            idle(500)
            val root = app.activity().window.decorView
            // createBitmap throws on a zero width or height, so layout must have run during the
            // idle above.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the test's working directory.
            val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot of ${root.width}x${root.height} saved to $file")
        }
    }
}
