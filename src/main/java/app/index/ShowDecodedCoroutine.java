package app.index;

import kotlin.ResultKt;
import kotlin.Unit;
import app.dialog.OrderNoDialog;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.soldemex.kdcxzs.ui.fragment.IndexFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


/**
 * Two-argument coroutine body. A known code opens the confirm dialog; otherwise the user is asked
 * for the order number.
 */
public final class ShowDecodedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final IndexFragment fragment;

    public ShowDecodedCoroutine(String str, IndexFragment indexFragment, Continuation continuationType) {
        super(2, continuationType);
        this.code = str;
        this.fragment = indexFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationType) {
        return new ShowDecodedCoroutine(this.code, this.fragment, continuationType);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown here, before any UI work.
        ResultKt.throwOnFailure(obj);
        String str = this.code;
        Log.e("tester", "是什么" + str);
        IndexFragment indexFragment = this.fragment;
        if (str != null) {
            // The code is stored on the fragment before the dialog displays it.
            indexFragment.setMCodeStr(str);
            indexFragment.showConfirmDialog(str);
        } else if (indexFragment.isVisible()) {
            // No code available: ask the user to enter the order number
            OrderNoDialog orderNoDialog = new OrderNoDialog(indexFragment.requireActivity());
            orderNoDialog.show();
            // Back press and outside touches cannot dismiss this dialog.
            orderNoDialog.setCancelable(false);
            // Prefills from the fragment's codeStr field, because str is null on this branch.
            orderNoDialog.setTv_danhao(indexFragment.codeStr);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same code and fragment and a new
        // continuation.
        ShowDecodedCoroutine showDecodedCoroutine = (ShowDecodedCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs synchronously; Unit is returned whatever invokeSuspend yields.
        showDecodedCoroutine.invokeSuspend(unit);
        return unit;
    }
}
