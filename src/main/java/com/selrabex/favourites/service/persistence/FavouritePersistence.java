/*
 * Declares data access for favourites: finders by UUID with group or company, creation, removal,
 * primary-key lookup, paging and counting. The fetch methods return null when nothing matches,
 * where findByUUID_G and findByPrimaryKey throw NoSuchModelException.
 */
package com.selrabex.favourites.service.persistence;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import com.selrabex.favourites.model.Favourite;

import java.util.List;

@ProviderType
public interface FavouritePersistence extends BasePersistence<Favourite> {

	public Favourite fetchByUUID_G(String uuid, long groupId);

	public Favourite findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException;

	public List<Favourite> findByUuid_C(String uuid, long companyId);

	public List<Favourite> findByUuid_C(String uuid, long companyId,
		int start, int end, OrderByComparator<Favourite> orderByComparator);

	/**
	 * Builds the object in memory only; writing it is a separate step.
	 */
	public Favourite create(long favouriteId);

	public Favourite remove(long favouriteId) throws NoSuchModelException;

	public Favourite fetchByPrimaryKey(long favouriteId);

	public Favourite findByPrimaryKey(long favouriteId)
		throws NoSuchModelException;

	public List<Favourite> findAll(int start, int end);

	public int countAll();

}
