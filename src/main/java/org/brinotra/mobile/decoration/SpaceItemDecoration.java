package org.brinotra.mobile.decoration;

/**
 * Space, in pixels, around each cell of a grid; the same offsets as ItemOffsetDecoration.
 */
public class SpaceItemDecoration extends ItemOffsetDecoration {

    /**
     * Adds nothing to the parent, so neighbouring cells are 2 * space apart and edge cells only
     * space from the edge.
     */
    public SpaceItemDecoration(int space) {
        super(space);
    }
}
