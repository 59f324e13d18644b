package adapter.listener;

/**
 * What an {@link ItemSwipeSetter} takes in place of an {@link ItemSwipeListener}; the first commit calls no member of
 * it, so it declares none.
 */
public interface ItemSwipeCallback {
}
