// Stand-in for SectionedRecyclerViewAdapter (not served by the registry): only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
