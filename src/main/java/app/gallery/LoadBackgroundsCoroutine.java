package app.gallery;

import androidx.lifecycle.f0_2;

import com.evnelia.drawing.animation.model.BackgroundModel;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;

import core.Unit;

import collections.EmptyList;

import coroutines.CoroutineScope;

import json.AdapterFactory;
import json.JsonMapper;

import jsonsetup.JsonMapperBuilder;

import jsonutil.JsonUtil;

import suspending.SuspendLambda;

import prefs.SharedPrefs;

import callbacks.FrameSelectCallback;

import java.util.List;

/**
 * Restores the saved background list from preferences, turning stored JSON into BackgroundModel
 * entries for backgroundsLiveData.
 */
public final class LoadBackgroundsCoroutine extends SuspendLambda implements FrameSelectCallback {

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
        CoroutineHelpers.throwOnFailure(result);

        f0_2 backgrounds = viewModel.backgroundsLiveData;

        String gson = new SharedPrefs(16).getString("list_background");

        // Falls back to an empty list when nothing is stored or the JSON parses to null
        List data = EmptyList.INSTANCE;
        // isEmpty is called directly on the stored value, so getString must not return null here.
        if (!gson.isEmpty()) {
            JsonMapperBuilder builder = new JsonMapperBuilder();
            builder.add(new AdapterFactory(6));
            // The adapter targets List<BackgroundModel>, so each JSON element becomes a
            // BackgroundModel. Nothing in this method catches a parse failure.
            List parsed = (List) new JsonMapper(builder).adapter(CoroutineHelpers.newParameterizedType(List.class, BackgroundModel.class), JsonUtil.NO_ANNOTATIONS, null)
                        .fromJson(gson);
            if (parsed != null) {
                data = parsed;
            }
        }

        backgrounds.k(data);

        return Unit.INSTANCE;
    }
}
