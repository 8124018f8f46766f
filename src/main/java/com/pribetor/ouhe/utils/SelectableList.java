/*
 * Holds a list of items of which at most one is selected. Each item is paired with an action to
 * run when it becomes selected and another to run when it stops being selected. Adding or
 * selecting items runs those actions so outside state follows the selection, and getSelected reads
 * back the chosen item.
 */
package com.pribetor.ouhe.utils;

import java.util.ArrayList;
import java.util.List;

public class SelectableList<T> {
    private List<Wrap> data = new ArrayList<>();
    private Integer selectedIndex;

    public void add(T t, boolean selected, Action selectedAction, Action unselectedAction) {
        data.add(new Wrap(t, selectedAction, unselectedAction));
        if (selected) {
            select(data.size() - 1);
        } else {
            // An item added as unselected still gets its unselected action once, so its starting
            // state is set as soon as it is added.
            unselectedAction.execute();
        }
    }

    public void select(int index) {
        if (selectedIndex != null) {
            if (selectedIndex == index) {
                // already selected; do nothing.
                return;
            } else {
                data.get(selectedIndex).unselectedAction.execute();
            }
        }

        // If index is out of range, this get throws after the previous item's unselected action
        // has already run, and selectedIndex keeps its old value.
        data.get(index).selectedAction.execute();
        selectedIndex = index;
    }

    public T getSelected() {
        // Returns null until select has been called at least once.
        return selectedIndex != null ? data.get(selectedIndex).t : null;
    }

    private class Wrap {
        private T t;
        private Action selectedAction;
        private Action unselectedAction;

        private Wrap(T t, Action selectedAction, Action unselectedAction) {
            this.t = t;
            this.selectedAction = selectedAction;
            this.unselectedAction = unselectedAction;
        }
    }
}
