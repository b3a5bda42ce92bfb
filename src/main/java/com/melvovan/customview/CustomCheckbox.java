package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.melvovan.R;
import com.melvovan.classes.FontCache;

public class CustomCheckbox  extends CheckBox {

	/**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
	 * theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            The default style to apply to this view. If 0, no style will
	 *            be applied (beyond what is included in the theme). This may
	 *            either be an attribute resource, whose value will be retrieved
	 *            from the current theme, or an explicit style resource.
	 */
	public CustomCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file.
	 * 
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public CustomCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public CustomCheckbox(Context context) {
		super(context);
		init(null);
	}

	/**
	 * Applies the font named in the XML attributes, loaded from "fonts/" through FontCache. With
	 * no attributes or no font name, the default typeface stays.
	 */
	private void init(final AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.CustomTextView);
			// Index 1 follows the attribute order of the CustomTextView styleable; reordering that
			// styleable changes which attribute is read here.
			final String fontName = a.getString(1);
			if (fontName != null) {
				final Typeface myTypeface = FontCache.get("fonts/"+fontName,
						getContext());
				setTypeface(myTypeface);
			}
			// The TypedArray is released once the font name has been read.
			a.recycle();
		}
	}

}
