package app.di

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal class RemoteConfigListener(val firebaseRemoteConfig: FirebaseRemoteConfig, val type: Int):
    OnCompleteListener<Void>, Continuation<Boolean, Any?>, SuccessContinuation<Any?, Boolean>{

    // Reads a remote config value once the fetch task completes successfully.
    override fun onComplete(task: Task<Void>) {
        when(type){
            0 -> {
                if(task.isSuccessful){
                    // getBoolean reads the activated value, else the default; a value that is not a
                    // boolean, or none, gives false.
                    AppLifecycleTracker.useActualMeasure = firebaseRemoteConfig.getBoolean("use_actual_measure")
                }
            }
            else -> {
                if(task.isSuccessful){
                    // The activated value, else the default, else "" (기본 인앱)
                    AppLifecycleTracker.sdkVersion = firebaseRemoteConfig.getString("latest_version")
                }
            }
        }
    }

    // Activates the fetched configs; activate() waits for both config caches to load first.
    override fun then(result: Any?): Task<Boolean> {
        return firebaseRemoteConfig.activate()
    }

    // activate() itself clears the fetched cache and updates ABT experiments on success.
    override fun then(task: Task<Boolean>): Any? {
        val isSuccess = task.isSuccessful
        return isSuccess
    }
}
