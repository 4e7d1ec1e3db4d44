/*
 * Builds one of six repository-backed flows, chosen by which public constructor created the
 * instance. Each constructor fixes the kind and fills exactly one lateinit dependency. flow()
 * wraps the matching lambda in a cold flow builder and passes this producer, through which that
 * dependency is reachable. Reading any other lateinit property throws
 * UninitializedPropertyAccessException. Params are cast inside the builder, so a wrong type fails
 * only at collection.
 */
package app.chat.media

import android.content.Context
import com.rendania.partners.data.EstimateRepository
import com.rendania.partners.data.LauncherRepository
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.data.LoginRepository
import com.rendania.partners.data.MainRepositoryImpl
import com.rendania.partners.data.Memo
import com.rendania.partners.data.MemoRepository
import com.rendania.partners.data.authentication.Device
import com.rendania.partners.model.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The private primary constructor means kind can be set only through the typed constructors, which
 * keeps kind and the filled dependency matched.
 */
class RepositoryProducer private constructor(
    private val kind: Int
) : UseCase(Dispatchers.IO) {
    constructor(context: Context) : this(1) {
        this.context = context
    }
    constructor(estimateRepository: EstimateRepository) : this(2) {
        this.estimateRepository = estimateRepository
    }
    constructor(launcherRepository: LauncherRepository) : this(0) {
        this.launcherRepository = launcherRepository
    }
    constructor(loginRepository: LoginRepository) : this(3) {
        this.loginRepository = loginRepository
    }
    constructor(mainRepository: MainRepositoryImpl) : this(4) {
        this.mainRepository = mainRepository
    }
    constructor(memoRepository: MemoRepository) : this(5) {
        this.memoRepository = memoRepository
    }

    lateinit var launcherRepository: LauncherRepository
    lateinit var estimateRepository: EstimateRepository
    lateinit var loginRepository: LoginRepository
    lateinit var mainRepository: MainRepositoryImpl
    lateinit var memoRepository: MemoRepository
    lateinit var context: Context

    /**
     * The mapping is: 0 is launcher authentication with a Device, 1 is a media download with a
     * FileInfo and the Context, 2 is an estimate by Int, 3 is login with a Context and LoginInfo
     * pair, 4 is estimate rejection, and else, reached only by kind 5, sets a memo.
     */
    override fun flow(params: Any?): Flow<Result<*>> = when (kind) {
        0 -> params.let { kotlinx.coroutines.flow.flow { AuthenticateFlowLambda(this@RepositoryProducer, it as Device).invoke(this) } }
        1 -> params.let { kotlinx.coroutines.flow.flow { DownloadToMediaStore(it as FileInfo, this@RepositoryProducer).invoke(this) } }
        2 -> params.let { kotlinx.coroutines.flow.flow { EstimateFlow(this@RepositoryProducer, it as Int).invoke(this) } }
        3 -> params.let { kotlinx.coroutines.flow.flow { LoginFlow(this@RepositoryProducer, it as Pair<Context, LoginInfo>).invoke(this) } }
        4 -> params.let { kotlinx.coroutines.flow.flow { RejectEstimateFlow(this@RepositoryProducer, it as RejectionParams).invoke(this) } }
        else -> params.let { kotlinx.coroutines.flow.flow { SetMemoFlowLambda(this@RepositoryProducer, it as Memo).invoke(this) } }
    }
}
