package app.executor

import B9.AutoResender
import Wc.EstimateRecord
import w4.BlockingQualifier
import w4.LightweightQualifier
import w4.BackgroundQualifier
import w4.UiQualifier
import x4.ComponentFactory
import x4.QualifiedType

import java.util.concurrent.Executor

/**
 * 按限定符从容器取出 Executor 并包装返回的组件工厂。
 */
enum class ExecutorComponentFactory : ComponentFactory {

    /**
     * All four entries differ only in the qualifier used to look up the Executor; each wraps the
     * result in an EstimateRecord.
     */
    uiExecutor {
        override fun create(container: AutoResender): Any {
            // The lookup key pairs qualifier and type, so each qualifier needs its own Executor
            // binding in the container.
            val executor: Executor = container.get(QualifiedType(UiQualifier::class.java, Executor::class.java))
            return EstimateRecord(executor)
        }
    },

    backgroundExecutor {
        override fun create(container: AutoResender): Any {
            val executor: Executor = container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))
            return EstimateRecord(executor)
        }
    },


    lightweightExecutor {
        override fun create(container: AutoResender): Any {
            val executor: Executor = container.get(QualifiedType(LightweightQualifier::class.java, Executor::class.java))
            return EstimateRecord(executor)
        }
    },


    blockingExecutor {
        override fun create(container: AutoResender): Any {
            val executor: Executor = container.get(QualifiedType(BlockingQualifier::class.java, Executor::class.java))
            return EstimateRecord(executor)
        }
    },

}
