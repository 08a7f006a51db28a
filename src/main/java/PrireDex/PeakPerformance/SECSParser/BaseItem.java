/*
 * Abstract tree node for a typed data item: each node has a name with a cached hash, a type code
 * from ItemDataType, an ordered child list, a parent link and its own position in that parent's
 * list. Subclasses supply the typed value getters and setters, and the shared logic here works
 * only through them. Insert and Delete keep every sibling's stored index equal to its position in
 * the parent list. GetPath walks parent links up to a root that is its own parent. DoesEqualTo
 * matches this node as a template against another tree and takes its names, and Fetch copies
 * values from another tree into this one, node by node.
 */
package PrireDex.PeakPerformance.SECSParser;

import java.util.ArrayList;

public abstract class BaseItem 
{
    /**
     * Kept equal to m_Hash's source string by the named constructors and by Name(String); the
     * no-argument constructor leaves both at their defaults.
     */
    protected String				 m_Name       = "";
    protected BaseItem				 m_Parent     = null;
    /**
     * Children in order; each child's m_Index is expected to equal its position here, which Insert
     * and Delete maintain.
     */
    protected ArrayList<BaseItem>	 m_Items      = new ArrayList<BaseItem>();
    protected int					 m_ItemType   = 0;
    /**
     * True exactly when the type code is ItemDataType.Any after ItemType(int) runs, so a template
     * node can match any type in DoesEqualTo.
     */
    protected boolean				 m_AnyType    = false;
    protected int					 m_ActiveSize = 0;

    protected int 					 m_Index      = 0;
    protected int 					 m_Length     = 0;
    /**
     * Filled by GetPath or by the Path setter; stays null until one of them runs.
     */
    protected int[] 				 m_Path       = null;
    protected int 					 m_Hash       = 0;

    public BaseItem()
    {
    }

    public BaseItem(String name)
    {
        this.m_Name = name;
        this.m_Hash = name.hashCode();
    }

    public BaseItem(String name, int itemType)
    {
        this(name);
        this.m_ItemType = itemType;
    }

    public abstract boolean ValueBoolean();
    public abstract byte ValueByte();
    public abstract short ValueShort();
    public abstract int ValueInt();
    public abstract long ValueLong();
    public abstract float ValueFloat();
    public abstract double ValueDouble();
    public abstract String ValueString();
    public abstract String Value();

    public abstract boolean[] ValueBooleanArray();
    public abstract byte[] ValueByteArray();
    public abstract short[] ValueShortArray();
    public abstract int[] ValueIntArray();
    public abstract long[] ValueLongArray();
    public abstract float[] ValueFloatArray();
    public abstract double[] ValueDoubleArray();

    public abstract void Value(boolean value);
    public abstract void Value(byte value);
    public abstract void Value(short value);
    public abstract void Value(int value);
    public abstract void Value(long value);
    public abstract void Value(float value);
    public abstract void Value(double value);
    public abstract void Value(String value);

    public abstract void Value(boolean[] value);
    public abstract void Value(byte[] value);
    public abstract void Value(short[] value);
    public abstract void Value(int[] value);
    public abstract void Value(long[] value);
    public abstract void Value(float[] value);
    public abstract void Value(double[] value);

    public String Name()
    {
        return m_Name;
    }

    public void Name(String value)
    {
        m_Name = value;
        m_Hash = value.hashCode();
    }
    
    public BaseItem Parent()
    {
        return m_Parent;
    }

    public void Parent(BaseItem value)
    {
        m_Parent = value;
    }

    /**
     * Returns the live list with a raw element type, so callers cast each element to BaseItem and
     * changes show up in this node.
     */
    public ArrayList Items()
    {
        return m_Items;
    }

    public int ItemType()
    {
        return m_ItemType;
    }

    /**
     * Sets the Any flag together with the code, so the two cannot disagree after this call.
     */
    public void ItemType(int value)
    {
        if (value == ItemDataType.Any)
        {
            m_AnyType = true;
        }
        else
        {
            m_AnyType = false;
        }

        m_ItemType = value;
    }

    public boolean AnyType()
    {
        return m_AnyType;
    }

    /**
     * Passing true also sets the code to Any; passing false clears only the flag and leaves the
     * type code as it was.
     */
    public void AnyType(boolean value)
    {
        if (value)
        {
            m_ItemType = ItemDataType.Any;
        }

        m_AnyType = value;
    }

    public int ActiveSize() { return m_ActiveSize; }
    public void ActiveSize(int value) { m_ActiveSize = value; }

    public int Index() { return m_Index; }
    public void Index(int value) { m_Index = value; }

    public int Length() { return m_Length; }
    public void Length(int value) { m_Length = value; }

    public int[] Path() { return m_Path; }
    /**
     * Stores a copy of the array, so later writes to the caller's array do not change this item's
     * path.
     */
    public void Path(int[] value)
        throws CloneNotSupportedException
    {
    	m_Path = value.clone();
    }

    public int GetHashCode()
    {
        return m_Hash;
    }

    // The root item is its own parent; the path lists the indices from the root down to this item.
    public int[] GetPath()
    {
        int depth = 0;
        BaseItem tempItem = this;

        while (tempItem.Parent() != tempItem)
        {
            tempItem = tempItem.Parent();
            depth++;
        }

        if (depth > 0)
        {
            m_Path = new int[depth];
            tempItem = this;
            while (tempItem.Parent() != tempItem)
            {
                depth--;
                m_Path[depth] = tempItem.Index();
                tempItem = tempItem.Parent();
            }
        }

        return m_Path;
    }

    /**
     * Places value at this item's position, just before it, only when the parent is a LIST;
     * otherwise nothing changes and value is returned as given. Every later sibling, this one
     * included, moves up by one. Example: siblings at 0, 1, 2 with this at 1 give value at 1 and
     * the old items at 2 and 3. ActiveSize of the parent becomes the new child count.
     */
    public BaseItem Insert(BaseItem value)
    {
        if (m_Parent.ItemType() == ItemDataType.LIST)
        {
            m_Parent.Items().add(m_Index, value);
            value.Index(m_Index);

            for (int i = m_Index + 1; i < m_Parent.Items().size(); i++)
            {
                int index = ((BaseItem)m_Parent.Items().get(i)).Index() + 1;
                ((BaseItem)m_Parent.Items().get(i)).Index(index);
            }

            value.Parent(m_Parent);
            m_Parent.ActiveSize(m_Parent.Items().size());
            return value;
        }

        return value;
    }

    /**
     * Removes the entry at this item's stored index, so that index must be current; later siblings
     * move down by one. This item's own parent and index fields are left as they were.
     */
    public void Delete()
    {
        if (m_Parent.ItemType() == ItemDataType.LIST)
        {
            m_Parent.Items().remove(m_Index);

            for (int i = m_Index; i < m_Parent.Items().size(); i++)
            {
                int index = ((BaseItem)m_Parent.Items().get(i)).Index() - 1;
                ((BaseItem)m_Parent.Items().get(i)).Index(index);
            }

            m_Parent.ActiveSize(m_Parent.Items().size());
        }
    }

    /**
     * This node acts as a template: it may have fewer children than value, and value's extra
     * children are ignored. The type must be equal unless this node is Any. Each matched node,
     * children included, takes value's name and hash; when a later child fails, the children
     * matched before it keep the names they took.
     */
    public boolean DoesEqualTo(BaseItem value)
    {
        if (this.m_Items.size() <= value.Items().size())
        {
            if (this.m_AnyType || this.m_ItemType == value.ItemType())
            {
                for (int i = 0; i < this.m_Items.size(); i++)
                {
                	BaseItem baseItem = this.m_Items.get(i);
                    if (!baseItem.DoesEqualTo((BaseItem)value.Items().get(i)))
                    {
                        return false;
                    }
                }

                this.m_Name = value.Name();
                this.m_Hash = value.GetHashCode();
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Needs at least as many children as value and the exact same type code; the Any flag plays no
     * part here. Children are filled first, then this node's own value is copied by type. LIST,
     * JIS and unknown codes copy nothing.
     */
    public boolean Fetch(BaseItem value)
    {
        if (this.m_Items.size() >= value.Items().size() && this.m_ItemType == value.ItemType())
        {
            for (int i = 0; i < value.Items().size(); i++)
            {
            	BaseItem baseItem = this.m_Items.get(i);
                if (!baseItem.Fetch((BaseItem)value.Items().get(i)))
                {
                    return false;
                }
            }

            switch (this.m_ItemType)
            {
                case ItemDataType.BINARY:
                    this.Value(value.ValueByte());
                    break;

                case ItemDataType.BOOLEAN:
                    this.Value(value.ValueBoolean());
                    break;

                case ItemDataType.ASCII:
                    this.Value(value.Value());
                    break;

                case ItemDataType.I8:
                    this.Value(value.ValueLong());
                    break;

                case ItemDataType.I1:
                    this.Value(value.ValueByte());
                    break;

                case ItemDataType.I2:
                    this.Value(value.ValueShort());
                    break;

                case ItemDataType.I4:
                    this.Value(value.ValueInt());
                    break;

                case ItemDataType.F8:
                    this.Value(value.ValueDouble());
                    break;

                case ItemDataType.F4:
                    this.Value(value.ValueFloat());
                    break;

                case ItemDataType.U8:
                    this.Value(value.ValueLong());
                    break;

                case ItemDataType.U1:
                    // The masks widen the unsigned kinds without sign: a ValueShort of -1 becomes
                    // 255 here, and the U2 and U4 cases treat 16 and 32 bits the same way.
                    this.Value(value.ValueShort() & 0x00ff);
                    break;

                case ItemDataType.U2:
                    this.Value(value.ValueInt() & 0x0000ffff);
                    break;

                case ItemDataType.U4:
                    this.Value(value.ValueLong() & 0xffffffffL);
                    break;

                default:
                    break;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

}
