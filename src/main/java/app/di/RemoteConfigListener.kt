package app.di

import android.util.Log
import org.json.JSONException

internal class RemoteConfigListener(val firebaseRemoteConfig: t5.a_2, val type: Int):
    M3.d_2, M3.h_2, M3.a_2{

    // Reads a remote config value once the fetch task completes successfully.
    override fun onComplete(task: M3.i_2) {
        when(type){
            0 -> {
                if(task.i()){
                    firebaseRemoteConfig.f
                        .c.apply {
                            val rawValueForUseActualMeasure = u5.e_2.e(this, "use_actual_measure")
                            var flagForUseActualMeasure = true
                            if(rawValueForUseActualMeasure!=null && u5.e_2.e.matcher(rawValueForUseActualMeasure).matches()){
                                firebaseRemoteConfig.f.b("use_actual_measure", u5.e_2.c(this))
                            }
                            else if(rawValueForUseActualMeasure!=null && u5.e_2.f.matcher(rawValueForUseActualMeasure).matches()){
                                firebaseRemoteConfig.f.b("use_actual_measure", u5.e_2.c(this))
                                flagForUseActualMeasure = false
                            }
                            else{
                                val defaultValueForUseActualMeasure =
                                    u5.e_2.e(firebaseRemoteConfig.f.d, "use_actual_measure")
                                if(defaultValueForUseActualMeasure!=null){
                                    if(u5.e_2.e.matcher(defaultValueForUseActualMeasure).matches()){
                                        flagForUseActualMeasure = true
                                    }
                                    else if(u5.e_2.f.matcher(defaultValueForUseActualMeasure).matches()){
                                        flagForUseActualMeasure = false
                                    }
                                    else{
                                        u5.e_2.f("use_actual_measure", "Boolean")
                                        flagForUseActualMeasure = false
                                    }
                                }
                                else{
                                    u5.e_2.f("use_actual_measure", "Boolean")
                                    flagForUseActualMeasure = false
                                }
                            }
                            AppLifecycleTracker.useActualMeasure = flagForUseActualMeasure
                        }
                }
            }
            else -> {
                if(task.i()){
                    firebaseRemoteConfig.f
                        .c.apply {
                            var latestVersion = u5.e_2.e(this, "latest_version")
                            if(latestVersion!=null){
                                firebaseRemoteConfig.f
                                    .b("latest_version", u5.e_2.c(this))
                            }
                            else{
                                latestVersion = u5.e_2.e(firebaseRemoteConfig.f.d, "latest_version")
                                if(latestVersion==null){ // 기본 인앱
                                    u5.e_2.f("latest_version", "String")
                                    latestVersion = ""
                                }
                            }
                            AppLifecycleTracker.sdkVersion = latestVersion
                        }
                }
            }
        }
    }

    // Waits for both config caches to load before continuing on the config executor.
    override fun then(result: Any?): M3.i_2 {
        val fetchTask = firebaseRemoteConfig.c.b()
        val activateTask = firebaseRemoteConfig.d.b()
        return io.channel.com.bumptech.glide.e_2.Z(fetchTask, activateTask).e(firebaseRemoteConfig.b, E8.g_2(firebaseRemoteConfig, fetchTask, activateTask, 16))
    }

    // On successful activation, clears the fetched cache and updates ABT experiments.
    override fun then(task: M3.i_2): Any? {
        val isSuccess = task.i()
        if(isSuccess){
            val fetchedCache: u5.a_2 = firebaseRemoteConfig.c
            synchronized(fetchedCache) {
                fetchedCache.c = io.channel.com.bumptech.glide.e_2.J(null)
            }
            fetchedCache.b.a()
            if(task.g()!=null){
                val entry = (task.g() as u5.b_2).d
                val listener = firebaseRemoteConfig.a
                if(listener!=null){
                    try{
                        listener.b(t5.a_2.c(entry))
                    }
                    catch(ex: JSONException){
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex)
                    }
                    catch(ex: r4.a_2){
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex)
                    }
                }
            }
            else{
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
        }
        return isSuccess
    }
}
