/*
 * A BaseList of ItemData whose constructors pass size and default value straight to the parent.
 */
package unnamed;

public class ItemDataList extends BaseList<ItemData> {
	
	public static final int DEFAULT_INDEX = 0;

	public ItemDataList() {
	}
	
	public ItemDataList(int size) {
		super(size);
	}
	
	public ItemDataList(int size, ItemData defValue) {
		super(size, defValue);
	}
}
