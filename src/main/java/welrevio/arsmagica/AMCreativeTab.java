/*
 * Creative tab whose icon index is set in the constructor and can be changed later;
 * getTranslatedTabLabel returns the raw label unchanged.
 */
package welrevio.arsmagica;

import unnamed.CreativeTabs;

public class AMCreativeTab extends CreativeTabs{
    private int iconIndex;

    public AMCreativeTab(String label, int iconIndex) {
        super(label);
        this.iconIndex = iconIndex;
    }

    @Override
    public int getIconItemIndex() {
        return iconIndex;
    }

    public void setIconItemIndex(int id) {
        iconIndex = id;
    }

    public String getTranslatedTabLabel() {
        return getTabLabel();
    }
}
