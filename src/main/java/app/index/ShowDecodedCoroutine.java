/*
 * Kotlin suspend-lambda body that acts on a decoded code string for IndexFragment. create builds a
 * fresh instance carrying the same code and fragment for a new continuation. invoke creates one
 * and runs invokeSuspend straight away with Unit. A non-null code is stored on the fragment and
 * shown in its confirm dialog. A null code opens a prefilled OrderNoDialog, but only while the
 * fragment is visible.
 */
package app.index;

import kotlin.ResultKt;
import kotlin.Unit;
import app.dialog.OrderNoDialog;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.soldemex.kdcxzs.ui.fragment.IndexFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


public final class ShowDecodedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final IndexFragment fragment;

    public ShowDecodedCoroutine(String decoded, IndexFragment indexFragment, Continuation completion) {
        super(2, completion);
        this.code = decoded;
        this.fragment = indexFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDecodedCoroutine(this.code, this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resume value carries a failure result, before any UI work runs.
        ResultKt.throwOnFailure(value);
        String decoded = this.code;
        Log.e("tester", "是什么" + decoded);
        IndexFragment indexFragment = this.fragment;
        // When the code is null and the fragment is not visible, the body does nothing and still
        // returns Unit.
        if (decoded != null) {
            indexFragment.setMCodeStr(decoded);
            indexFragment.showConfirmDialog(decoded);
        } else if (indexFragment.isVisible()) {
            // No code available: ask the user to enter the order number
            OrderNoDialog orderNoDialog = new OrderNoDialog(indexFragment.requireActivity());
            orderNoDialog.show();
            // Set after show, so the dialog cannot be dismissed by the back key or an outside
            // touch.
            orderNoDialog.setCancelable(false);
            // Prefills from the fragment's codeStr field, because decoded is null on this branch.
            orderNoDialog.setTv_danhao(indexFragment.codeStr);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException.
        ShowDecodedCoroutine showDecodedCoroutine = (ShowDecodedCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so this single call runs it to completion and invoke
        // always returns Unit.
        showDecodedCoroutine.invokeSuspend(unit);
        return unit;
    }
}
