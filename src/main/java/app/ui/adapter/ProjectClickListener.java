/*
 * One listener class serves both targets on a project card, selected by type. The holder and
 * project are fixed at construction and null-checked at click time, and a null value throws before
 * any callback runs.
 */
package app.ui.adapter;

import android.view.View;

import app.model.ProjectItem;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectClickListener implements View.OnClickListener {
    public final int type;
    public final ProjectHolder holder;
    public final ProjectItem project;

    public ProjectClickListener(ProjectHolder holder, ProjectItem project, int type) {
        this.type = type;
        this.holder = holder;
        this.project = project;
    }
    @Override
    public final void onClick(View v) {
        int i = this.type;
        ProjectItem projectItem = this.project;
        ProjectHolder projectHolder = this.holder;
        // Type 0 routes to onOptionClick. Type 1, and any other number, falls to the default
        // branch and routes to onItemClick.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(projectHolder, "this$0");
                Intrinsics.checkNotNullParameter(projectItem, "$project");
                projectHolder.onOptionClick.invoke(projectItem);
                break;
            default:
                Intrinsics.checkNotNullParameter(projectHolder, "this$0");
                Intrinsics.checkNotNullParameter(projectItem, "$project");
                projectHolder.onItemClick.invoke(projectItem);
        }
    }
}
