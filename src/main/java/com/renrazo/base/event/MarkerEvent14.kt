/*
 * A data-free marker whose type is the only information it carries.
 */
package com.renrazo.base.event

        class MarkerEvent14
