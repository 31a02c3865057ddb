/*
 * Runs the app outside the test suite: main hands LaunchScreen to JUnitCore, and its one test
 * launches the app under Robolectric, then applies each comma-separated step of the start.clicks
 * property through Screens.step. After the launch and after every step, show prints the foreground
 * activity's name and view tree and writes the decor view to a numbered PNG. The process exit code
 * reports whether that test passed.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location

import android.app.Activity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * 'start': runs the app from the manifest's launcher under Robolectric, outside the unit tests.
 *   mvn -q test-compile exec:exec@start [-Dstart.clicks=txtGetStarted,field=text,back] [-Dstart.png=target/screens/start.png]
 * Prints the views on screen (after each step) and writes each as PNG.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchScreen::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Exits with 1 on any failure, after every trace has gone to stderr, so a build step
        // running this fails with it.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not a unit test (surefire's default includes skip this name); StartApp runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LaunchScreen {
    @Test
    fun launch() {
        var activity = Screens.launch()
        val png = System.getProperty("start.png").orEmpty().ifEmpty { "target/screens/start.png" }
        show(activity, "launched", File(png))
        // Blank entries are dropped, so an unset property runs no steps and "a,,b" runs just a and
        // b.
        System.getProperty("start.clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            activity = Screens.step(activity, step.trim())
            // Worked example: with the default path, the second step's image is
            // target/screens/start-2.png, and a path not ending in .png just gets -2.png appended.
            show(activity, "after $step", File(png.removeSuffix(".png") + "-${i + 1}.png"))
        }
    }

    private fun show(activity: Activity, title: String, png: File) {
        val root = activity.window.decorView
        println("== $title: ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        print(Screens.tree(root))
        println("PNG: ${Screens.savePng(root, png).absolutePath}")
    }
}
