// Starts the app here, in its host Robolectric, against the backend and scale stand-ins: the
// launcher screen named by AndroidManifest.xml opens, a seeded user signs in and the main screen
// connects the scale; a picture of each screen is saved under target/.
package stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ellafen.midelor.R
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.TcpConnectUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backendPort = AppApiServer().start(8098)
        ScaleServer().start(19100)
        SPUtils.put("baseUrl", "http://127.0.0.1:$backendPort/app-api/")

        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val login = Robolectric.buildActivity(launcher, launch).setup().get()
        save(login, "login")

        login.findViewById<EditText>(R.id.tv_account).setText("admin")
        login.findViewById<EditText>(R.id.tv_pwd).setText("123456")
        login.findViewById<View>(R.id.tv_login).performClick()
        waitUntil { login.isFinishing }
        // Robolectric only records the activity that the login screen starts and does not launch
        // it, unlike Android, which would open it. The main screen is therefore built here from
        // the component of that recorded intent.
        val main = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(shadowOf(login).nextStartedActivity.component!!.className) as Class<Activity>).setup().get()
        waitUntil { TcpConnectUtil.getInstance().weightNumber.isNotEmpty() }
        println("Signed in; scale reading " + TcpConnectUtil.getInstance().weightNumber + " kg")
        save(main, "main")
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "the app did not answer in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
