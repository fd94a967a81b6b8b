/*
 * Builds one ProjectItem per entry of the app's private DrawAnimation/ProjectSave folder and posts
 * the sorted list to projectSavesLiveData. Each item is built from the entry's name, the frames
 * the repository returns for that name through getProjectFrames, and the entry's path.
 * AnimationViewModel.loadProjectSaves launches it on the IO dispatcher, including right after
 * loadGifs.
 */
package app.gallery;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.ContextHolder;
import app.data.ProjectRepository;

import app.model.ProjectItem;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import app.sorting.SortComparator;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LoadProjectSavesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimationViewModel viewModel;

    public LoadProjectSavesCoroutine(AnimationViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadProjectSavesCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadProjectSavesCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        List<ProjectItem> projectList = new ArrayList<>();
        ContextHolder repository = (ContextHolder) viewModel.repository;

        Context context = repository.context;
        // Fails before the folder is touched if the repository holds no context.
        Intrinsics.checkNotNullParameter(context, "context");
        String projectPath = context.getFilesDir().getAbsolutePath() + "/DrawAnimation/ProjectSave";
        File folder = new File(projectPath);


        // The folder is created when absent, so a first run lists an empty directory and posts an
        // empty list.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // listFiles yields null when the path is not a readable directory, and that case becomes
        // an empty list too.
        File[] files = new File(folder.getAbsolutePath()).listFiles();

        for (File file : (List<File>) CollectionsKt.sortedWith(files != null ? ArraysKt.asList(files) : EmptyList.INSTANCE, new SortComparator(12))) {

            ProjectRepository repository2 = viewModel.repository;
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // Every entry, file or folder, gets one getProjectFrames call with its bare name
            // rather than its path. The full path is stored separately as the item's third value.
            projectList.add(new ProjectItem(file.getName(), ((ContextHolder) repository2).getProjectFrames(name), file.getPath()));

        }
        // The list is handed over once, after every entry has been read, so observers never
        // receive a partial list.
        // Newest project first by its frames' times (a folder's time does not change when autosave
        // rewrites its frames).
        viewModel.projectSavesLiveData.postValue(CollectionsKt.sortedWith(projectList, new SortComparator(12)));

        return Unit.INSTANCE;
    }
}
