/*
 * Stand-in (stubs/, see README) for android.support.v13.app.FragmentStatePagerAdapter, which no
 * package registry serves. Written from its one caller, ContentsFragmentActivity: each page is the
 * framework Fragment that getItem gives, added to the pager and removed once the pager drops it.
 * Page state is not saved.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

	private final FragmentManager m_fragmentManager;
	private FragmentTransaction m_curTransaction = null;

	public FragmentStatePagerAdapter(FragmentManager fm)
	{
		m_fragmentManager = fm;
	}

	public abstract Fragment getItem(int position);

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		Fragment fragment = getItem(position);
		getTransaction().add(container.getId(), fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		getTransaction().remove((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container)
	{
		if (m_curTransaction != null)
		{
			m_curTransaction.commitAllowingStateLoss();
			m_curTransaction = null;
			m_fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return ((Fragment) object).getView() == view;
	}

	private FragmentTransaction getTransaction()
	{
		if (m_curTransaction == null)
			m_curTransaction = m_fragmentManager.beginTransaction();
		return m_curTransaction;
	}
}
