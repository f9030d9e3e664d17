/*
 * Declares the favourite entity as a persisted portal model with a UUID and long favourite, group
 * and company IDs; FavouriteModelImpl uses the favourite ID as its primary key.
 */
package com.selrabex.favourites.model;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.annotation.ImplementationClassName;
import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.PersistedModel;

@ImplementationClassName("com.selrabex.favourites.model.impl.FavouriteImpl")
@ProviderType
public interface Favourite extends BaseModel<Favourite>, PersistedModel {

	public String getUuid();

	public void setUuid(String uuid);

	public long getFavouriteId();

	public void setFavouriteId(long favouriteId);

	public long getGroupId();

	public void setGroupId(long groupId);

	public long getCompanyId();

	public void setCompanyId(long companyId);

}
