/*
 * A suspend lambda written out as a class: running it sets MoreViewModel's menuState to the fixed
 * list of more-tab entries. create makes a fresh instance bound to the same view model, invoke
 * makes one and runs it, and invokeSuspend does all the work in one step without suspending.
 */
package menu;

import com.rendania.partners.ui.main.more.MoreViewModel;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import more.MoreItem;
import more.MoreUiState;

/**
 * The coroutine MoreViewModel starts: fills the menu state with the more tab's entries.
 */
public final class NumberFormatValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoreViewModel viewModel;

    public NumberFormatValidator(MoreViewModel viewModel, Continuation continuation) {
        // The arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NumberFormatValidator(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the scope, goes to create, which does not use it.
        return ((NumberFormatValidator) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure, this rethrows it, so the menu is never
        // written.
        ResultKt.throwOnFailure(obj);
        // The labels are what MultiActionLambda's more-menu click matches on.
        this.viewModel.menuState.setValue(new MoreUiState(Arrays.asList(
                new MoreItem("공지사항", ""),
                new MoreItem("이벤트", ""),
                new MoreItem("집닥뉴스", ""),
                new MoreItem("집닥몰", "https://portal.example/mall"),
                new MoreItem("환경설정", ""),
                new MoreItem("전화문의", ""),
                new MoreItem("집닥문의", ""))));
        // Returning Unit rather than a suspension marker completes the coroutine within this
        // single call.
        return Unit.INSTANCE;
    }
}
