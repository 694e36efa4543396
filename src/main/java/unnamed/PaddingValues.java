/*
 * Adds fifteen volatile long fields, 120 bytes of data, after the fields of PaddingBase.
 */
package unnamed;

/**
 * 为了对类进行填充
 */
public class PaddingValues extends PaddingBase
{
	public volatile long padding1, padding2, padding3, padding4, padding5, padding6, padding7;
	public volatile long padding8, padding9, padding10, padding11, padding12, padding13, padding14, padding15;
}
