/*
 * Holds a favourite's four column values in plain fields and fills in the BaseModelImpl hooks: the
 * column-type map, the primary key as a boxed long, copying, ordering and an XML form. Entity
 * caching and finder caching both report as disabled.
 */
package com.selrabex.favourites.model.impl;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.model.impl.BaseModelImpl;
import com.liferay.portal.kernel.util.StringBundler;

import com.selrabex.favourites.model.Favourite;

import java.io.Serializable;

import java.sql.Types;

import java.util.HashMap;
import java.util.Map;

@ProviderType
public class FavouriteModelImpl extends BaseModelImpl<Favourite> {

	/**
	 * Maps each column name to its java.sql.Types code and reaches the persistence through
	 * getTableColumnsMap; the UUID column is uuid_, though the property is uuid.
	 */
	public static final Map<String, Integer> TABLE_COLUMNS_MAP = new HashMap<String, Integer>();

	static {
		TABLE_COLUMNS_MAP.put("uuid_", Types.VARCHAR);
		TABLE_COLUMNS_MAP.put("favouriteId", Types.BIGINT);
		TABLE_COLUMNS_MAP.put("groupId", Types.BIGINT);
		TABLE_COLUMNS_MAP.put("companyId", Types.BIGINT);
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _favouriteId;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// Only a Long key works here: any other key type throws ClassCastException, and null
		// throws NullPointerException.
		setFavouriteId(((Long)primaryKeyObj).longValue());
	}

	@Override
	public Class<?> getModelClass() {
		return Favourite.class;
	}

	@Override
	public String getModelClassName() {
		return Favourite.class.getName();
	}

	public String getUuid() {
		return _uuid;
	}

	public void setUuid(String uuid) {
		_uuid = uuid;
	}

	public long getFavouriteId() {
		return _favouriteId;
	}

	public void setFavouriteId(long favouriteId) {
		_favouriteId = favouriteId;
	}

	public long getGroupId() {
		return _groupId;
	}

	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	public long getCompanyId() {
		return _companyId;
	}

	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	@Override
	public boolean isEntityCacheEnabled() {
		return false;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return false;
	}

	@Override
	public Object clone() {
		// Copies only the four column values into a fresh FavouriteImpl through its setters.
		FavouriteImpl favouriteImpl = new FavouriteImpl();

		favouriteImpl.setUuid(getUuid());
		favouriteImpl.setFavouriteId(getFavouriteId());
		favouriteImpl.setGroupId(getGroupId());
		favouriteImpl.setCompanyId(getCompanyId());

		return favouriteImpl;
	}

	@Override
	public int compareTo(Favourite favourite) {
		// Compares by favourite ID alone, so 801 sorts before 802 whatever their UUID, group or
		// company.
		return Long.compare(getFavouriteId(), favourite.getFavouriteId());
	}

	@Override
	public String toXmlString() {
		// Eleven appends fill the eleven reserved slots; a favourite with ID 1 and group and
		// company 0 ends with
		// <favouriteId>1</favouriteId><groupId>0</groupId><companyId>0</companyId></model>.
		StringBundler sb = new StringBundler(11);

		sb.append("<model><model-name>");
		sb.append(getModelClassName());
		sb.append("</model-name><uuid>");
		sb.append(getUuid());
		sb.append("</uuid><favouriteId>");
		sb.append(getFavouriteId());
		sb.append("</favouriteId><groupId>");
		sb.append(getGroupId());
		sb.append("</groupId><companyId>");
		sb.append(getCompanyId());
		sb.append("</companyId></model>");

		return sb.toString();
	}

	private String _uuid;
	private long _favouriteId;
	private long _groupId;
	private long _companyId;

}
