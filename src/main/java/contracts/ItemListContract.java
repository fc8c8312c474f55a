package contracts;

/**
 * The type ItemListHolder is handed out as; callers reach its items through the holder itself.
 */
public interface ItemListContract {
}
