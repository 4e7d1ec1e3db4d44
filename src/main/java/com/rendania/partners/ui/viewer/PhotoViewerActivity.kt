package com.rendania.partners.ui.viewer

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import android.content.Intent
import app.viewer.ActivityInjectionListener
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import androidx.lifecycle.lifecycleScope
import com.rendania.partners.R
import app.databinding.ToolbarViewerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoViewerActivity : BaseActivity() {
    private val viewModel: ViewerViewModel by viewModels()

    /** Set once the activity component has been looked up (ActivityInjectionListener kind 0). */
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjectionListener(this, 0))
    }

    override fun handleIntent(intent: Intent) {}

    override fun onPushMessage(message: PushMessage) {}

    override fun onDeepLink(link: DeepLink) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.bumptech.glide.b_2.u0(this, getColor(R.color.primary07))

        // 1. Intent에서 이미지 리스트와 시작 위치 인덱스를 한 번만 가져옵니다.
        val index = intent.getIntExtra("position", 0)
        // The cast is unchecked. If "images" is absent or not a List, "imageUrls" is tried next,
        // then an empty list. The position defaults to 0.
        val images = intent.getSerializableExtra("images") as? List<Any>
            // `images`가 null일 경우 `imageUrls`에서 다시 시도
            ?: intent.getStringArrayExtra("imageUrls")?.asList()
            ?: emptyList()
        // 2. 레이아웃을 확장하여 `binding` 객체를 생성합니다.
        val binding = ToolbarViewerBinding.inflate(layoutInflater)
        // 3. setSupportActionBar와 onOptionsItemSelected를 사용하여 뒤로가기 버튼 기능을 활성화합니다.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
        }
        // 4. 시작 위치와 이미지 리스트를 ViewModel에 설정합니다.
        with(viewModel) {
            // The page index and images are set before the content view, so the bound layout sees
            // them from the start.
            loadPage(index)
            viewModel.loadData(images)
            // 5. `binding.viewModel`을 설정하여 뷰와 데이터를 연결합니다.
            binding.viewModel = viewModel
            // 6. `setContentView`를 호출하여 액티비티의 화면을 설정합니다.
            setContentView(binding.root)
            // 7. ViewModel의 타이틀을 툴바에 반영합니다.
            lifecycleScope.launch {
                // This runs until the activity is destroyed, so every setTitle call from a
                // fragment updates the toolbar.
                viewModel.title.collect { binding.toolbar.title = it }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish() // 뒤로가기 버튼 클릭 시 액티비티 종료
        }
        // The activity is already finishing, but the event still goes to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }
}
