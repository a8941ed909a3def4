/*
 * ViewPager listener that passes only the scroll position and fraction to a PageIndicator and
 * ignores page selection and scroll-state changes.
 */
package ui.pager2;

import androidx.viewpager.widget.ViewPager;

import ui.indicator.PageIndicator;

/**
 * Forwards ViewPager scroll events to a {@link PageIndicator}.
 */
public final class PageChangeForwarder implements ViewPager.OnPageChangeListener
{
	public final PageIndicator delegate;

	public PageChangeForwarder(PageIndicator delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public final void onPageScrolled(int position, float fraction, int offsetPx)
	{
		// The pixel offset is dropped; position 2 with fraction 0.5 means halfway from page 2 to
		// page 3.
		delegate.updateScroll(position, fraction);
	}

	@Override
	public final void onPageSelected(int position){}

	@Override
	public final void onPageScrollStateChanged(int state){}
}
