/*
 * Stores and finds favourites through portal ORM sessions on top of BasePersistenceImpl. Each
 * database step opens its own session, runs one HQL query or a get, save, merge or delete,
 * rethrows any failure as the exception processException returns, and closes the session in
 * finally. The finders join the HQL fragments at the bottom of the class and pass their arguments
 * to the shared find helper. create only builds an in-memory object with a fresh UUID, and
 * updateImpl saves new objects and merges the rest.
 */
package com.selrabex.favourites.service.persistence.impl;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;

import com.selrabex.favourites.model.Favourite;
import com.selrabex.favourites.model.impl.FavouriteImpl;
import com.selrabex.favourites.model.impl.FavouriteModelImpl;
import com.selrabex.favourites.service.persistence.FavouritePersistence;

import java.io.Serializable;

import java.util.List;
import java.util.Map;

@ProviderType
public class FavouritePersistenceImpl extends BasePersistenceImpl<Favourite>
	implements FavouritePersistence {

	public FavouritePersistenceImpl() {
		setModelClass(Favourite.class);
	}

	@Override
	public Favourite fetchByUUID_G(String uuid, long groupId) {
		// Reads only rows 0 to 1, so at most one favourite comes back even if the UUID and group
		// pair is stored more than once.
		List<Favourite> list = find(_SQL_SELECT_FAVOURITE_WHERE +
				_FINDER_COLUMN_UUID_G, 0, 1, uuid, groupId);

		if (list.isEmpty()) {
			return null;
		}

		return list.get(0);
	}

	@Override
	public Favourite findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException {
		Favourite favourite = fetchByUUID_G(uuid, groupId);

		if (favourite == null) {
			throw new NoSuchModelException(
				"No Favourite exists with the key {uuid=" + uuid +
					", groupId=" + groupId + "}");
		}

		return favourite;
	}

	@Override
	public List<Favourite> findByUuid_C(String uuid, long companyId) {
		return findByUuid_C(uuid, companyId, QueryUtil.ALL_POS,
			QueryUtil.ALL_POS, null);
	}

	@Override
	public List<Favourite> findByUuid_C(String uuid, long companyId,
		int start, int end, OrderByComparator<Favourite> orderByComparator) {
		StringBundler query = new StringBundler(4);

		query.append(_SQL_SELECT_FAVOURITE_WHERE);
		query.append(_FINDER_COLUMN_UUID_C);

		// Without a comparator no ORDER BY is added, and row order is up to the database.
		if (orderByComparator != null) {
			appendOrderByComparator(query, _ORDER_BY_ENTITY_ALIAS,
				orderByComparator);
		}

		// Arguments bind in the order of the placeholders: uuid first, then companyId.
		return find(query.toString(), start, end, uuid, companyId);
	}

	@Override
	public Favourite create(long favouriteId) {
		Favourite favourite = new FavouriteImpl();

		// The new flag makes updateImpl save this object instead of merging it.
		favourite.setNew(true);
		favourite.setFavouriteId(favouriteId);

		// The UUID is set here, before any write, so it exists as soon as the object is created.
		favourite.setUuid(PortalUUIDUtil.generate());

		return favourite;
	}

	@Override
	public Favourite remove(long favouriteId) throws NoSuchModelException {
		// findByPrimaryKey throws NoSuchModelException for an unknown ID, so nothing is deleted in
		// that case.
		return remove(findByPrimaryKey(favouriteId));
	}

	@Override
	protected Favourite removeImpl(Favourite favourite) {
		Session session = null;

		try {
			session = openSession();

			session.delete(favourite);
		}
		catch (Exception e) {
			// processException returns the exception to throw, and the finally block still closes
			// the session.
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return favourite;
	}

	@Override
	protected Favourite updateImpl(Favourite favourite) {
		// A missing or blank UUID is filled in before writing, so favourites not built by create
		// still get one.
		if (Validator.isNull(favourite.getUuid())) {
			favourite.setUuid(PortalUUIDUtil.generate());
		}

		Session session = null;

		try {
			session = openSession();

			// The flag is cleared after the first save, so a later update of the same object
			// merges; for a merge, the instance the session returns becomes the result instead of
			// the argument.
			if (favourite.isNew()) {
				session.save(favourite);

				favourite.setNew(false);
			}
			else {
				favourite = (Favourite)session.merge(favourite);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return favourite;
	}

	@Override
	public Favourite findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {
		Favourite favourite = fetchByPrimaryKey(primaryKey);

		if (favourite == null) {
			// For example, key 399 gives the message No Favourite exists with the primary key 399.
			throw new NoSuchModelException(
				"No Favourite exists with the primary key " + primaryKey);
		}

		return favourite;
	}

	@Override
	public Favourite findByPrimaryKey(long favouriteId)
		throws NoSuchModelException {
		// The cast boxes the ID to a Long and selects the Serializable overload; without it, the
		// call would pick this same method again.
		return findByPrimaryKey((Serializable)favouriteId);
	}

	@Override
	public Favourite fetchByPrimaryKey(Serializable primaryKey) {
		Session session = null;

		try {
			session = openSession();

			return (Favourite)session.get(FavouriteImpl.class, primaryKey);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	public Favourite fetchByPrimaryKey(long favouriteId) {
		return fetchByPrimaryKey((Serializable)favouriteId);
	}

	@Override
	public List<Favourite> findAll(int start, int end) {
		return find(_SQL_SELECT_FAVOURITE, start, end);
	}

	@Override
	public int countAll() {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(_SQL_COUNT_FAVOURITE);

			// COUNT comes back as a Long and is narrowed to int.
			return ((Long)q.uniqueResult()).intValue();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	protected Map<String, Integer> getTableColumnsMap() {
		return FavouriteModelImpl.TABLE_COLUMNS_MAP;
	}

	/**
	 * start and end are row positions with end exclusive, and QueryUtil.list pages by the dialect:
	 * start 1 and end 2 give the second row only. Each param fills the next placeholder.
	 */
	protected List<Favourite> find(String sql, int start, int end,
		Object... params) {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(sql);

			QueryPos qPos = QueryPos.getInstance(q);

			for (Object param : params) {
				qPos.add(param);
			}

			return (List<Favourite>)QueryUtil.list(q, getDialect(), start, end);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	/**
	 * These strings are HQL: Favourite names the mapped entity and favourite is its alias, which
	 * the finder fragments and the order-by alias also use.
	 */
	private static final String _SQL_SELECT_FAVOURITE = "SELECT favourite FROM Favourite favourite";
	private static final String _SQL_SELECT_FAVOURITE_WHERE = "SELECT favourite FROM Favourite favourite WHERE ";
	private static final String _SQL_COUNT_FAVOURITE = "SELECT COUNT(favourite) FROM Favourite favourite";
	private static final String _FINDER_COLUMN_UUID_G = "favourite.uuid = ? AND favourite.groupId = ?";
	private static final String _FINDER_COLUMN_UUID_C = "favourite.uuid = ? AND favourite.companyId = ?";
	private static final String _ORDER_BY_ENTITY_ALIAS = "favourite.";

}
