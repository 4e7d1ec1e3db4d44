/*
 * Builds the objects a dependency component hands out, choosing which one by the integer index
 * fixed at construction. Each get() runs one branch of a when on that index and returns the result
 * typed only as Any. Dependencies come through the component's numbered provider fields, which are
 * read at get() time rather than at construction. The PartnersApi from provider0 feeds every
 * remote data source and some repositories. Most repositories read the data source from the
 * provider numbered one above their own index.
 */
package app.di

import api.PartnersApi
import app.chat.media.LauncherTask
import net.selrelio.HeaderInterceptor
import storage.AppPreferences
import dagger.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.rendania.partners.data.ChatDataSource
import com.rendania.partners.data.ChatRepositoryImpl
import com.rendania.partners.data.CompletedEstimateRepositoryImpl
import com.rendania.partners.data.ContractDataSource
import com.rendania.partners.data.ContractRepositoryImpl
import com.rendania.partners.data.EstimateDataSource
import com.rendania.partners.data.EstimateRepositoryImpl
import com.rendania.partners.data.EventDataSource
import com.rendania.partners.data.EventRepositoryImpl
import com.rendania.partners.data.LauncherDataSource
import com.rendania.partners.data.LauncherRepository
import com.rendania.partners.data.LauncherRepositoryImpl
import com.rendania.partners.data.LoginDataSource
import com.rendania.partners.data.LoginRepositoryImpl
import com.rendania.partners.data.MainDataSource
import com.rendania.partners.data.MainRepositoryImpl
import com.rendania.partners.data.MainTabDataSource
import com.rendania.partners.data.MainTabRepositoryImpl
import com.rendania.partners.data.MemoDataSource
import com.rendania.partners.data.MemoRepositoryImpl
import com.rendania.partners.data.NewsPagingDataSource
import com.rendania.partners.data.NewsRepositoryImpl
import com.rendania.partners.data.NoticeDataSource
import com.rendania.partners.data.NoticePagingDataSource
import com.rendania.partners.data.NoticeRepositoryImpl
import com.rendania.partners.data.OngoingRepositoryImpl
import com.rendania.partners.data.ProductDataSource
import com.rendania.partners.data.ProductRepositoryImpl
import com.rendania.partners.data.RemoteChatDataSource
import com.rendania.partners.data.RemoteContractDataSource
import com.rendania.partners.data.RemoteEstimateDataSource
import com.rendania.partners.data.RemoteEventDataSource
import com.rendania.partners.data.RemoteLauncherDataSource
import com.rendania.partners.data.RemoteLoginDataSource
import com.rendania.partners.data.RemoteMainDataSource
import com.rendania.partners.data.RemoteMainTabDataSource
import com.rendania.partners.data.RemoteMemoDataSource
import com.rendania.partners.data.RemoteNoticeDataSource
import com.rendania.partners.data.RemoteProductDataSource
import com.rendania.partners.data.RemoteSettingsDataSource
import com.rendania.partners.data.SettingsDataSource
import com.rendania.partners.data.SettingsRepositoryImpl
import com.rendania.partners.data.StoppedEstimateRepositoryImpl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Provider

/**
 * One class covers every binding, with index alone deciding what get() builds. It keeps no state
 * beyond the component, used to reach other providers and the context module, and the index.
 */
class ServiceProvider(val component: SingletonComponentImpl, val index: Int) : Provider<Any> {
    /**
     * Returns the object for index after fetching its dependencies from other providers. An index
     * outside 0..35 reaches the else branch and throws AssertionError carrying the index. Each as
     * cast throws ClassCastException if a provider field yields a different type, for example if
     * provider6 were wired to something other than a LauncherDataSource.
     */
    override fun get(): Any {
        when (index) {
            0 -> { // PartnersApi
                // The client comes from whatever provider the component wires to
                // provider1, the scoped OkHttpClient of index 1, not from a new ServiceProvider(1).
                val client = component.provider1.get() as OkHttpClient
                // Retrofit turns the PartnersApi interface into a working implementation whose
                // calls run on the client above and whose JSON bodies go through a new Gson with
                // default settings. Every remote data source below shares provider0, so changing
                // the base URL here moves all of their endpoints.
                val transportClient = Retrofit.Builder()
                    .client(client)
                    .baseUrl("https://www.service.example/")
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(PartnersApi::class.java)
                return transportClient
            }

            1 -> { // OkHttpClient
                // A default builder with one added interceptor. addInterceptor registers it as an
                // application interceptor, so it runs once for each call made through this client.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(HeaderInterceptor())
                return builder.build()
            }

            2 -> { // AppPreferences
                // The context is read from the context module on every get() and checked before
                // AppPreferences is built from it.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                // checkNotNullFromProvides throws NullPointerException if the context module
                // returned null, so AppPreferences is not built over a null context.
                Preconditions.checkNotNullFromProvides(context)
                return AppPreferences(context)
            }

            3 -> { // FirebaseAnalytics
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                Preconditions.checkNotNullFromProvides(context)
                // getInstance hands back the library's shared analytics instance, so repeated
                // get() calls here yield the same object rather than a new one.
                return FirebaseAnalytics.getInstance(context)
            }

            4 -> { // ServiceInfoLoader
                // Two LauncherTask objects, each from its own provider5.get() call.
                // The first is built with 2 and the second with 1; swapping them swaps the
                // constructor arguments.
                return ServiceInfoLoader(
                    LauncherTask(
                        component.provider5.get() as LauncherRepository,
                        2
                    ),
                    LauncherTask(
                        component.provider5.get() as LauncherRepository,
                        1
                    )
                )
            }

            5 -> { // LauncherRepositoryImpl
                // Data sources such as the one at index 6 build on the PartnersApi from provider0,
                // so this repository sits two providers away from Retrofit: 5 asks 6, and 6 asks
                // 0.
                return LauncherRepositoryImpl(component.provider6.get() as LauncherDataSource)
            }

            6 -> { // RemoteLauncherDataSource
                return RemoteLauncherDataSource(component.provider0.get() as PartnersApi)
            }

            7 -> { // ProductRepositoryImpl
                return ProductRepositoryImpl(component.provider8.get() as ProductDataSource)
            }

            8 -> { // RemoteProductDataSource
                return RemoteProductDataSource(component.provider0.get() as PartnersApi)
            }

            9 -> { // ChatRepositoryImpl
                return ChatRepositoryImpl(component.provider10.get() as ChatDataSource)
            }

            10 -> { // RemoteChatDataSource
                return RemoteChatDataSource(component.provider0.get() as PartnersApi)
            }

            11 -> { // CompletedEstimateRepositoryImpl
                // Unlike most repositories, this one and those at 32 and 35 take PartnersApi
                // straight from provider0, with no data source in between.
                return CompletedEstimateRepositoryImpl(component.provider0.get() as PartnersApi)
            }

            12 -> { // ContractRepositoryImpl
                return ContractRepositoryImpl(component.provider13.get() as ContractDataSource)
            }

            13 -> { // RemoteContractDataSource
                return RemoteContractDataSource(component.provider0.get() as PartnersApi)
            }

            14 -> { // EstimateRepositoryImpl
                return EstimateRepositoryImpl(component.provider15.get() as EstimateDataSource)
            }

            15 -> { // RemoteEstimateDataSource
                return RemoteEstimateDataSource(component.provider0.get() as PartnersApi)
            }

            16 -> { // EventRepositoryImpl
                // Takes both the API from provider0 and the data source from provider17.
                // Provider17 also reads provider0, so the API is requested twice for one
                // EventRepositoryImpl.
                return EventRepositoryImpl(
                    component.provider0.get() as PartnersApi,
                    component.provider17.get() as EventDataSource
                )
            }

            17 -> { // RemoteEventDataSource
                return RemoteEventDataSource(component.provider0.get() as PartnersApi)
            }

            18 -> { // FirebaseMessaging
                // Takes no context and returns the library's instance for the default Firebase
                // app, which has to be initialised before this branch runs.
                return FirebaseMessaging.getInstance()
            }

            19 -> { // LoginRepositoryImpl
                return LoginRepositoryImpl(component.provider20.get() as LoginDataSource)
            }

            20 -> { // RemoteLoginDataSource
                return RemoteLoginDataSource(component.provider0.get() as PartnersApi)
            }

            21 -> { // NoticeRepositoryImpl
                // Takes two sources from separate providers, the plain notice source at 22 and the
                // paging source at 23, both built over provider0's API.
                return NoticeRepositoryImpl(
                    component.provider22.get() as NoticeDataSource,
                    component.provider23.get() as NoticePagingDataSource
                )
            }

            22 -> { // RemoteNoticeDataSource
                return RemoteNoticeDataSource(component.provider0.get() as PartnersApi)
            }

            23 -> { // NoticePagingDataSource
                return NoticePagingDataSource(component.provider0.get() as PartnersApi)
            }

            24 -> { // MainTabRepositoryImpl
                return MainTabRepositoryImpl(component.provider25.get() as MainTabDataSource)
            }

            25 -> { // RemoteMainTabDataSource
                return RemoteMainTabDataSource(component.provider0.get() as PartnersApi)
            }

            26 -> { // MemoRepositoryImpl
                return MemoRepositoryImpl(component.provider27.get() as MemoDataSource)
            }

            27 -> { // RemoteMemoDataSource
                return RemoteMemoDataSource(component.provider0.get() as PartnersApi)
            }

            28 -> { // MainRepositoryImpl
                return MainRepositoryImpl(component.provider29.get() as MainDataSource)
            }

            29 -> { // RemoteMainDataSource
                return RemoteMainDataSource(component.provider0.get() as PartnersApi)
            }

            30 -> { // NewsRepositoryImpl
                // Takes only the paging source from provider31, whereas the notice repository also
                // gets a plain data source.
                return NewsRepositoryImpl(component.provider31.get() as NewsPagingDataSource)
            }

            31 -> { // NewsPagingDataSource
                return NewsPagingDataSource(component.provider0.get() as PartnersApi)
            }

            32 -> { // OngoingRepositoryImpl
                return OngoingRepositoryImpl(component.provider0.get() as PartnersApi)
            }

            33 -> { // SettingsRepositoryImpl
                return SettingsRepositoryImpl(component.provider34.get() as SettingsDataSource)
            }

            34 -> { // RemoteSettingsDataSource
                return RemoteSettingsDataSource(component.provider0.get() as PartnersApi)
            }

            35 -> { // StoppedEstimateRepositoryImpl
                return StoppedEstimateRepositoryImpl(component.provider0.get() as PartnersApi)
            }

            else -> throw AssertionError(index)
        }
    }
}
