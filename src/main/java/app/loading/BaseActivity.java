/*
 * Shared activity base adding nothing beyond AppCompatActivity.
 */
package app.loading;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
}
