/*
 * Reads the stored background list from the list_background preference and parses it with Gson
 * into a List of BackgroundModel. It then posts the result to the view model's backgroundsLiveData
 * from whatever thread runs it. create builds a fresh instance around the same view model, and
 * invoke runs the body once.
 */
package app.gallery;

import androidx.lifecycle.MutableLiveData;

import com.evnelia.drawing.animation.model.BackgroundModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.SharedPrefs;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LoadBackgroundsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BackgroundViewModel viewModel;

    public LoadBackgroundsCoroutine(BackgroundViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadBackgroundsCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadBackgroundsCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutableLiveData backgrounds = viewModel.backgroundsLiveData;

        String gson = new SharedPrefs(16).getString("list_background");

        // Falls back to an empty list when nothing is stored or the JSON parses to null
        List data = EmptyList.INSTANCE;
        // An empty string skips Gson. Malformed JSON is not caught here, so a parse error
        // propagates out of the coroutine and nothing is posted.
        if (!gson.isEmpty()) {
            // TypeToken.getParameterized supplies the element type, so the list holds
            // BackgroundModel objects rather than Gson's default maps.
            List parsed = (List) new Gson().fromJson(gson, TypeToken.getParameterized(List.class, BackgroundModel.class).getType());
            if (parsed != null) {
                data = parsed;
            }
        }

        backgrounds.postValue(data);

        return Unit.INSTANCE;
    }
}
