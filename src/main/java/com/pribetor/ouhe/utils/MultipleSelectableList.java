/*
 * Keeps items in insertion order along with a set of selected indexes, and runs an item's selected
 * or unselected action only when its state actually changes. add runs the unselected action right
 * away, so each item starts unselected. getSelected returns null when nothing is selected,
 * otherwise the items in HashSet iteration order rather than insertion order.
 */
package com.pribetor.ouhe.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultipleSelectableList<T> {
    private List<Wrap> data;
    private Set<Integer> selectedIndexList = new HashSet<>();

    public MultipleSelectableList() {
        data = new ArrayList<>();
    }

    public void add(T item, Action selectedAction, Action unselectedAction) {
        data.add(new Wrap(item, selectedAction, unselectedAction));
        unselectedAction.execute();
    }

    public void select(int index) {
        // Set.add returns false for an index that is already selected, so selecting it again does
        // not rerun its action.
        if (selectedIndexList.add(index)) {
            data.get(index).selectedAction.execute();
        }
    }

    public void cancel(int index) {
        // The unselected action runs only if the index was actually selected.
        if (selectedIndexList.remove(index)) {
            data.get(index).unselectedAction.execute();
        }
    }

    public void selectAll() {
        for (int i = 0; i < data.size(); i++) {
            select(i);
        }
    }

    public void cancelAll() {
        for (int i = 0; i < data.size(); i++) {
            cancel(i);
        }
    }

    public List<T> getSelected() {
        if (selectedIndexList.isEmpty()) {
            return null;
        } else {
            List<T> res = new ArrayList<>();
            for (Integer integer : selectedIndexList) {
                res.add(data.get(integer).item);
            }
            return res;
        }
    }

    private class Wrap {
        private T item;
        private Action selectedAction;
        private Action unselectedAction;

        private Wrap(T item, Action selectedAction, Action unselectedAction) {
            this.item = item;
            this.selectedAction = selectedAction;
            this.unselectedAction = unselectedAction;
        }
    }
}
