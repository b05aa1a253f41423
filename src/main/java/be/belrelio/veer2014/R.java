package be.belrelio.veer2014;

public final class R {
	public static final class styleable {
		public static final int[] AppTheme = { 2130771968 };
		public static final int AppTheme_progressBarStyle = 0;
		/**
		 * Attributes that can be used with a CoverGridView.
		 * 
		 * @see #CoverGridView_android_horizontalSpacing
		 * @see #CoverGridView_android_verticalSpacing
		 */
		public static final int[] CoverGridView = { 16843028, 16843029 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#horizontalSpacing}
		 * attribute's value can be found in the {@link #CoverGridView} array.
		 * 
		 * @attr name android:horizontalSpacing
		 */
		public static final int CoverGridView_android_horizontalSpacing = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#verticalSpacing}
		 * attribute's value can be found in the {@link #CoverGridView} array.
		 * 
		 * @attr name android:verticalSpacing
		 */
		public static final int CoverGridView_android_verticalSpacing = 1;
		/**
		 * Attributes that can be used with a CoverTextView.
		 * 
		 * @see #CoverTextView_darkColor
		 * @see #CoverTextView_defaultColor
		 * @see #CoverTextView_font
		 * @see #CoverTextView_highlightColor
		 */
		public static final int[] CoverTextView = { 2130771970, 2130771971, 2130771972, 2130771973 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#darkColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 * 
		 * @attr name be.belrelio.veer2014:darkColor
		 */
		public static final int CoverTextView_darkColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#defaultColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 * 
		 * @attr name be.belrelio.veer2014:defaultColor
		 */
		public static final int CoverTextView_defaultColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#font}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 * 
		 * @attr name be.belrelio.veer2014:font
		 */
		public static final int CoverTextView_font = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#highlightColor}
		 * attribute's value can be found in the {@link #CoverTextView} array.
		 * 
		 * @attr name be.belrelio.veer2014:highlightColor
		 */
		public static final int CoverTextView_highlightColor = 2;
		/**
		 * Attributes that can be used with a CoverView.
		 * 
		 * @see #CoverView_selector
		 */
		public static final int[] CoverView = { 2130771969 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#selector}
		 * attribute's value can be found in the {@link #CoverView} array.
		 * 
		 * @attr name be.belrelio.veer2014:selector
		 */
		public static final int CoverView_selector = 0;
		/**
		 * Attributes that can be used with a ProgressBar.
		 * 
		 * @see #ProgressBar_indeterminate
		 * @see #ProgressBar_indeterminateBehavior
		 * @see #ProgressBar_indeterminateDrawable
		 * @see #ProgressBar_indeterminateDuration
		 * @see #ProgressBar_indeterminateOnly
		 * @see #ProgressBar_interpolator
		 * @see #ProgressBar_max
		 * @see #ProgressBar_maxHeight
		 * @see #ProgressBar_maxWidth
		 * @see #ProgressBar_minHeight
		 * @see #ProgressBar_minWidth
		 * @see #ProgressBar_mirrorForRtl
		 * @see #ProgressBar_progress
		 * @see #ProgressBar_progressDrawable
		 * @see #ProgressBar_secondaryProgress
		 */
		public static final int[] ProgressBar = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
				2130771987, 2130771988 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#indeterminate}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:indeterminate
		 */
		public static final int ProgressBar_indeterminate = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#indeterminateBehavior}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:indeterminateBehavior
		 */
		public static final int ProgressBar_indeterminateBehavior = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#indeterminateDrawable}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:indeterminateDrawable
		 */
		public static final int ProgressBar_indeterminateDrawable = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#indeterminateDuration}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:indeterminateDuration
		 */
		public static final int ProgressBar_indeterminateDuration = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#indeterminateOnly}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:indeterminateOnly
		 */
		public static final int ProgressBar_indeterminateOnly = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#interpolator}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:interpolator
		 */
		public static final int ProgressBar_interpolator = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#max}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:max
		 */
		public static final int ProgressBar_max = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#maxHeight}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:maxHeight
		 */
		public static final int ProgressBar_maxHeight = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#maxWidth}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:maxWidth
		 */
		public static final int ProgressBar_maxWidth = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#minHeight}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:minHeight
		 */
		public static final int ProgressBar_minHeight = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#minWidth}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:minWidth
		 */
		public static final int ProgressBar_minWidth = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#mirrorForRtl}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:mirrorForRtl
		 */
		public static final int ProgressBar_mirrorForRtl = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#progress}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:progress
		 */
		public static final int ProgressBar_progress = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#progressDrawable}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:progressDrawable
		 */
		public static final int ProgressBar_progressDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link be.belrelio.veer2014.R.attr#secondaryProgress}
		 * attribute's value can be found in the {@link #ProgressBar} array.
		 * 
		 * @attr name be.belrelio.veer2014:secondaryProgress
		 */
		public static final int ProgressBar_secondaryProgress = 2;
	}
}
