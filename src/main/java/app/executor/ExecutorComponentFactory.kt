/*
 * Each enum constant is a Firebase ComponentFactory. It asks the container for the Executor
 * registered under one concurrency annotation: UiThread, Background, Lightweight or Blocking. It
 * returns that executor wrapped as a coroutine dispatcher, so coroutines can run on the same pools
 * that Firebase components use. The declared result type is Any, so consumers must cast the
 * component to a dispatcher type themselves. The four constants differ only in the qualifier
 * annotation.
 */
package app.executor

import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import java.util.concurrent.Executor

/**
 * 按限定符从容器取出 Executor 并包装返回的组件工厂。
 */
enum class ExecutorComponentFactory : ComponentFactory<Any> {

    uiExecutor {
        override fun create(container: ComponentContainer): Any {
            // Qualified pairs the annotation with the Executor type, so the lookup matches only
            // the executor registered under that exact qualifier.
            val executor: Executor = container.get(Qualified(UiThread::class.java, Executor::class.java))
            return executor.asCoroutineDispatcher()
        }
    },

    backgroundExecutor {
        override fun create(container: ComponentContainer): Any {
            val executor: Executor = container.get(Qualified(Background::class.java, Executor::class.java))
            return executor.asCoroutineDispatcher()
        }
    },


    lightweightExecutor {
        override fun create(container: ComponentContainer): Any {
            val executor: Executor = container.get(Qualified(Lightweight::class.java, Executor::class.java))
            return executor.asCoroutineDispatcher()
        }
    },


    blockingExecutor {
        override fun create(container: ComponentContainer): Any {
            val executor: Executor = container.get(Qualified(Blocking::class.java, Executor::class.java))
            return executor.asCoroutineDispatcher()
        }
    },

}
