package app.gallery;

import android.content.Context;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import storage.ContextHolder;
import storage.ProjectRepository;

import items.ProjectItem;

import core.Unit;

import collections.ArrayUtils;
import collections.EmptyList;
import collections.ListUtils;

import coroutines.CoroutineScope;

import sorting.FileComparator;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ProjectItem per entry in DrawAnimation/ProjectSave. Each item carries the entry's
 * name, its frames from the repository and its path.
 */
public final class LoadProjectSavesCoroutine extends SuspendLambda implements FrameSelectCallback {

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
        CoroutineHelpers.throwOnFailure(result);

        List<ProjectItem> projectList = new ArrayList<>();
        ContextHolder repository = (ContextHolder) viewModel.repository;

        Context context = repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String projectPath = context.getFilesDir().getAbsolutePath() + "/DrawAnimation/ProjectSave";
        File folder = new File(projectPath);


        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A null listing, such as from an unreadable folder, becomes an empty list, so
        // projectSavesLiveData receives an empty list.
        File[] files = new File(folder.getAbsolutePath()).listFiles();

        for (File file : (List<File>) ListUtils.sortedWith(new FileComparator(12), files != null ? ArrayUtils.asList(files) : EmptyList.INSTANCE)) {

            // Frames are looked up by the entry's bare name, not its path. Each entry costs one
            // repository read.
            ProjectRepository repository2 = viewModel.repository;
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            projectList.add(new ProjectItem(file.getName(), ((ContextHolder) repository2).getProjectFrames(name), file.getPath()));

        }
        // The list is handed over once, after every entry has been read, so observers never
        // receive a partial list.
        viewModel.projectSavesLiveData.k(projectList);

        return Unit.INSTANCE;
    }
}
