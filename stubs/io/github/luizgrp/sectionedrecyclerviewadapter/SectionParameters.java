// Stand-in for SectionedRecyclerViewAdapter (not served by the registry): only the members the app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final Integer itemResourceId, headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer itemResourceId, headerResourceId;

        public Builder itemResourceId(int resourceId) {
            itemResourceId = resourceId;
            return this;
        }

        public Builder headerResourceId(int resourceId) {
            headerResourceId = resourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
